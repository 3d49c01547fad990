/*
 * A bare AppCompatActivity that hosts one fragment in its content view. show builds and resumes
 * the activity, then adds the fragment with commitNow, so the fragment's view exists when the
 * fragment is returned.
 */
package home;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

/** Shows one home tab fragment, as the home screen does. */
public class HostActivity extends AppCompatActivity {

    public static <F extends Fragment> F show(F fragment) {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
