package dranolix.ilhan;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
