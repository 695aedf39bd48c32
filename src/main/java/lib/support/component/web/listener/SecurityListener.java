package lib.support.component.web.listener;

/** Told of a web security check's outcome. */
public interface SecurityListener {
}
