/*
 * Hooks an AppCompatActivity's delegate into a LayoutInflater as its Factory2, so that inflated
 * layouts get the AppCompat widget versions; other contexts and already-equipped inflaters are
 * left alone.
 */
package app.message;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

/**
 * Lets an inflater build the AppCompat views (themed TextView, ImageView, ...) of an AppCompat
 * screen. An inflater that already has a factory keeps it.
 */
public class InflaterFactory {

    public static void install(Context context, LayoutInflater inflater) {
        // An inflater accepts a factory only once and throws on a second one, so an inflater that
        // already has a factory is skipped, as is any context that is not an AppCompatActivity.
        if (inflater.getFactory2() != null || !(context instanceof AppCompatActivity)) return;
        Object delegate = ((AppCompatActivity) context).getDelegate();
        if (delegate instanceof LayoutInflater.Factory2) {
            LayoutInflaterCompat.setFactory2(inflater, (LayoutInflater.Factory2) delegate);
        }
    }
}
