package app.file.base

import app.support.base.data.model.BaseEventLiveData

/**
 * Declares no members of its own; everything comes from BaseEventLiveData.
 */
class EventLiveData<T> : BaseEventLiveData<T>()
