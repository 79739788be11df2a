package app.constants;

public class PathConstants {
    public static final String PATH_PREFIX = "file://";
}
