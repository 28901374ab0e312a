package adservices;

import adutil.AdUtils;

public final class AdServices {

    public static final AdServices instance = new AdServices();

    public final AdUtils utils = new AdUtils();
}
