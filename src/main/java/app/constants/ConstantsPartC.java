package app.constants;

public class ConstantsPartC {
    public static final String DEFAULT_INSTALLER = "unknown";
    public static final String partCValue05 = "file://";
    public static final String partCValue09 = "http";
}
