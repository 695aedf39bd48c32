/*
 * Empty public class carrying the data binding build-info annotation and nothing else.
 */
package app.network;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
