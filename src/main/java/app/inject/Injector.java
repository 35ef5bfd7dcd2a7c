/*
 * A single shared instance whose inject has an empty body, so calling it never changes the target.
 */
package app.inject;

/**
 * Field injection for fragments. No class of the app declares injected fields, so inject finds
 * nothing to set.
 */
public final class Injector {
    private static final Injector INSTANCE = new Injector();

    public static Injector getInstance() {
        return INSTANCE;
    }

    public void inject(Object target) {
    }
}
