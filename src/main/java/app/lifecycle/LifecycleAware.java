package app.lifecycle;

/**
 * Marks a list page whose loading follows its visibility (it loads in onSupportVisible).
 */
public interface LifecycleAware {
}
