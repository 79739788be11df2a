// Stand-in for AndroidVideoCache's FileNameGenerator (not served).
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
