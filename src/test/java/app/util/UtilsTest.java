/*
 * Checks the small helpers in Utils with fixed inputs and, through a running MainActivity, the key
 * under which a page keeps its view model.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.nav.BaseBindingFragment;
import app.ui.nav.model.CollectionViewModel;

import com.cymevia.princessesskins.AppTestBase;
import com.cymevia.princessesskins.activities.MainActivity;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class UtilsTest extends AppTestBase {

    @Test
    public void concat2BuildsTheKeyUnderWhichThePageKeepsItsViewModel() {
        MainActivity activity = startMain();
        // The nav host adds its first page after the activity has started, so the test waits
        // before reading it.
        waitFor(() -> currentPage(activity) != null);
        Fragment page = currentPage(activity);
        // the provider's own default key finds the model that the page created under its key
        assertSame(new ViewModelProvider(page).get(CollectionViewModel.class),
                ((BaseBindingFragment<?>) page).getViewModel());
    }

    @Test
    public void helpersWorkAsTheirCommentsSay() {
        // scaleValue(5, 1, 2, 10) must give 18, and appendTwo must return the builder's text
        // followed by both strings, here xab.
        assertEquals(18f, Utils.scaleValue(5, 1, 2, 10), 0f);
        StringBuilder sb = new StringBuilder("x");
        assertEquals("xab", Utils.appendTwo(sb, "a", "b"));

        RecyclerView list = new RecyclerView(org.robolectric.RuntimeEnvironment.getApplication());
        String label = Utils.appendRecyclerText(list, new StringBuilder("label:"));
        // A bare RecyclerView has no adapter or layout manager, so both print as null; only the
        // prefix up to "context:" is compared.
        assertTrue(label, label.startsWith("label: " + list + ", adapter:null, layout:null, context:"));

        Throwable cause = new IllegalStateException("boom");
        assertNotNull(Utils.remoteError("binder failed", cause));
        // remoteError must return a value and also log its message, with the same throwable, under
        // the tag Ads.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream()
                .anyMatch(log -> "binder failed".equals(log.msg) && log.throwable == cause));

        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(ObjectWrapper.wrap("wrapped").asBinder());
        // The parcel is rewound to 0 before reading back what was just written. readInterface must
        // turn the binder into a wrapper that still unwraps to the original object.
        parcel.setDataPosition(0);
        IObjectWrapper wrapper = Utils.readInterface(parcel);
        assertEquals("wrapped", ObjectWrapper.unwrap(wrapper));
    }
}
