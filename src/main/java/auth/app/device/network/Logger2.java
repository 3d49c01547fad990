/*
 * Looks up resources of the application's own package by name and type, returning identifiers,
 * drawables or inflated views. A lazily created shared instance keeps the application context, its
 * Resources and a LayoutInflater. Every lookup goes through getIdentifier, which returns 0 for an
 * unknown name, so the int methods return 0 and the object methods return null in that case.
 */
package auth.app.device.network;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import app.lib.common.utils.Logger;

public class Logger2 {

    private static volatile Logger2 instance2 = null;

    private Context appContext = null;

    private static final String ID_TYPE = "id";
    private static final String ANIM_TYPE = "anim";
    private static final String LAYOUT_TYPE = "layout";
    private static final String DRAWABLE_TYPE = "drawable";

    private int defaultId = 0;
    private Resources resources;
    private LayoutInflater inflater;

    /**
     * If construction throws, the error is logged, null is returned, and the next call tries to
     * build the instance again.
     */
    public static Logger2 getInstance(Context context) {
        if (instance2 == null) {
            try {
                instance2 = new Logger2(context);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logException("ExceptionQuickAuthTask", "LCMResource  Exception_e=", e);
            }
        }
        return instance2;
    }

    private Logger2(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        // With a null context, appContext stays null and this call throws, which getInstance
        // catches.
        resources = appContext.getResources();
        inflater = LayoutInflater.from(appContext);
    }

    
    public Drawable getDrawable(String name) {
        int id = 0;
        if (resources != null) {
            id = resources.getIdentifier(name, DRAWABLE_TYPE, appContext.getPackageName());
            if (id == 0) {
                return null;
            }
            return resources.getDrawable(id);
        }
        return null;

    }

    public View inflateLayout(String name) {
        int id = 0;
        if (resources != null) {
            id = resources.getIdentifier(name, LAYOUT_TYPE, appContext.getPackageName());
            if (inflater != null && id != 0) {
            	// A null root means the inflated view is returned unattached to any parent.
            	return inflater.inflate(id, null);
            }
        }
        return null;
    }

    public int getId(String name) {
        if (resources != null) {
            return resources.getIdentifier(name, ID_TYPE, appContext.getPackageName());
        }
        // defaultId is 0, the same value getIdentifier gives for a missing name, so callers can
        // test against 0 in either case.
        return defaultId;
    }

    public int getLayoutId(String name) {
        if (resources != null) {
            return resources.getIdentifier(name, LAYOUT_TYPE, appContext.getPackageName());
        }
        return defaultId;
    }
    
    public int getAnimId(String name) {
        int id = defaultId;
        try {
            if (resources != null) {
                id = resources.getIdentifier(name, ANIM_TYPE, appContext.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }
}
