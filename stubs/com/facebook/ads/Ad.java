// Stand-in for the Facebook Audience Network SDK (not served): Ad, the type every ad object is reported as.
package com.facebook.ads;

public interface Ad {
    void destroy();
}
