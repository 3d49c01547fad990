/*
 * Checks the nearby tab against the local backend with a faked GPS location and the FixedGeocoder
 * shadow. The tab must upload the device's location and city and list only members the server has
 * a location for. A load-more past the last page, followed by leaving and re-entering the tab,
 * must reload the first page with a member added meanwhile instead of appending to the list. The
 * location permission, GPS provider and last known location are set up before the fragment is
 * shown, because the fragment reads them when it starts.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.nearby.fragment.NearbyFragment;
import backend.Home;
import backend.Member;
import support.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FixedGeocoder.class)
public class NearbyTest {

    @Test
    public void uploadsTheFixAndListsMembersNearby() {
        LocalServer.start();
        Home.reset();
        // The signed-in member whose uploaded location is read back at the end.
        Member me = LocalServer.signIn("me");
        Member near = LocalServer.member("Nina");
        // This member has no stored location, so it must not appear in the list.
        Member noFix = LocalServer.member("Nobody");
        // Nina's phone uploaded its place earlier; Nobody's never did
        Map<String, String> place = new HashMap<>();
        place.put("latitude", "22.55");
        place.put("longitude", "114.06");
        backendLocation(near, place);

        Context app = RuntimeEnvironment.getApplication();
        // Without this grant the fragment would not read the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(114.05);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setLocality("深圳市");
        address.setAdminArea("广东省");
        // Cleared first because ADDRESSES is static and shared with any other test using the
        // shadow.
        FixedGeocoder.ADDRESSES.clear();
        FixedGeocoder.ADDRESSES.add(address);

        NearbyFragment fragment = HostActivity.show(new NearbyFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.rvRecyclerView);
        LocalServer.await("the nearby list", () -> list.getAdapter().getItemCount() > 0);

        Map<String, String> uploaded = Home.location(me.id);
        // The uploaded values are strings, so the latitude keeps the device's "22.54" form.
        assertEquals("22.54", uploaded.get("latitude"));
        assertEquals("深圳市", uploaded.get("city"));
        // Exactly one row: the member with a stored location. The member without one is left out.
        assertEquals(1, list.getAdapter().getItemCount());
        // Measures with two zero specs, which are UNSPECIFIED, then lays out 320 by 470 so that
        // row 0 has a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 320, 470);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName);
        assertEquals("Nina", name.getText().toString());

        // a load-more past the last page, then the tab is left and shown again: the first page
        // comes back in place of the list, with a member who arrived meanwhile
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // Runs the load-more on the main looper before the new member is added, so that member can
        // only come from the later reload.
        shadowOf(Looper.getMainLooper()).idle();
        backendLocation(LocalServer.member("Nora"), place);
        FragmentManager tabs = fragment.getParentFragmentManager();
        // Lowering the fragment's max lifecycle to STARTED and raising it back to RESUMED pauses
        // and resumes it, as switching tabs does.
        tabs.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow();
        tabs.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow();
        // Once two rows are present, the looper is idled and the count checked again, so any
        // further append would make it larger than 2.
        LocalServer.await("the list reloaded", () -> list.getAdapter().getItemCount() >= 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** A location another member's phone uploaded, as the server keeps it. */
    private static void backendLocation(Member member, Map<String, String> place) {
        Home.putLocation(member.id, place);
    }
}
