/*
 * Compile-time int ids, grouped into nested holder classes for one attribute, views, strings and
 * layouts. Every class is final with a private constructor, so it only serves as a namespace and
 * cannot be instantiated. Because each field is a static final int set from a literal, Java
 * inlines the value into any class that reads it; changing a value here means recompiling those
 * callers as well.
 */
package auth.shanyan;

/**
 * Outer namespace only; callers reach the ids through the nested classes, such as
 * ResourceIds.ViewIds.sdkView.
 */
public final class ResourceIds {

    /**
     * The private constructor blocks instantiation; the same pattern repeats in each nested class.
     */
    private ResourceIds() {
    }

    /**
     * Holds a single attribute id.
     */
    public static final class AttrIds {
        public static final int sdkAttr = 0x7f010040;

        private AttrIds() {
        }
    }

    /**
     * View ids. Declaration order does not follow numeric order, so the field name, not the
     * position, identifies each id.
     */
    public static final class ViewIds {
        public static final int sdkView = 0x7f0802a5;
        public static final int eventView = 0x7f0802b0;
        public static final int preLoginView = 0x7f0802ac;
        public static final int checkView = 0x7f0802ab;
        public static final int initView = 0x7f0802a7;
        public static final int requestView = 0x7f0802a9;
        public static final int releaseView = 0x7f0802a6;
        public static final int operatorView = 0x7f0802a8;
        public static final int phoneView = 0x7f0802ad;
        public static final int closeView = 0x7f0802af;
        public static final int loginView = 0x7f0802ae;
        public static final int tokenView = 0x7f0802aa;

        private ViewIds() {
        }
    }

    /**
     * String ids. loginStr2 and tokenStr2 are separate entries from loginStr and tokenStr with
     * different values (for example 0x7f09035a versus 0x7f090366), so swapping them would point at
     * a different string.
     */
    public static final class StringIds {
        public static final int networkStr = 0x7f09035f;
        public static final int cacheStr = 0x7f090363;
        public static final int debugStr = 0x7f090360;
        public static final int configStr = 0x7f090368;
        public static final int sdkStr = 0x7f090351;
        public static final int uiConfigStr = 0x7f09035d;
        public static final int eventStr = 0x7f09035c;
        public static final int legacyStr = 0x7f090362;
        public static final int timeoutStr = 0x7f090365;
        public static final int loginStr = 0x7f090366;
        public static final int logStr = 0x7f090361;
        public static final int networkTipStr = 0x7f090369;
        public static final int uiStr = 0x7f09035e;
        public static final int preLoginStr = 0x7f090358;
        public static final int checkStr = 0x7f090357;
        public static final int sdkInitStr = 0x7f090353;
        public static final int prefetchStr = 0x7f090367;
        public static final int requestStr = 0x7f090355;
        public static final int tokenStr = 0x7f090364;
        public static final int releaseStr = 0x7f090352;
        public static final int operatorStr = 0x7f090354;
        public static final int phoneStr = 0x7f090359;
        public static final int closeStr = 0x7f09035b;
        public static final int loginStr2 = 0x7f09035a;
        public static final int tokenStr2 = 0x7f090356;

        private StringIds() {
        }
    }

    /**
     * Layout ids, kept apart from the view ids above.
     */
    public static final class LayoutIds {
        public static final int layoutMain = 0x7f0c00e7;
        public static final int layoutCheck = 0x7f0c00ed;
        public static final int layoutInit = 0x7f0c00e9;
        public static final int layoutRequest = 0x7f0c00eb;
        public static final int layoutRelease = 0x7f0c00e8;
        public static final int layoutOperator = 0x7f0c00ea;
        public static final int layoutToken = 0x7f0c00ec;

        private LayoutIds() {
        }
    }
}
