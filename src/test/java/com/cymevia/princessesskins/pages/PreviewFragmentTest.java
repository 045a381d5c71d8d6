/*
 * Drives PreviewFragment through MainActivity as a user would. openPreview grants or withholds
 * storage permissions, waits for the collection's rows, clicks one and returns the preview page.
 * It records the activity and the clicked item for later assertions. The tests then press the
 * page's buttons and check the results: a MediaStore insert and a PNG for the gallery, a .mcpack
 * zip and a VIEW intent for the game, and toast texts for success and failure. Robolectric's
 * native graphics mode lets the exported PNG be decoded and compared pixel by pixel.
 */
package com.cymevia.princessesskins.pages;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PreviewBindingImpl;
import app.skins.adapter.CollectionAdapter;

import com.cymevia.princesseskins.R;
import com.cymevia.princessesskins.AppTestBase;
import com.cymevia.princessesskins.activities.MainActivity;
import com.cymevia.princessesskins.data.CollectionItemEntity;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewFragmentTest extends AppTestBase {
    /**
     * Both are set by openPreview, which every test calls before reading them.
     */
    private MainActivity activity;
    private CollectionItemEntity clicked;

    /** Opens the collection and clicks the row at position; returns the preview page. */
    private PreviewFragment openPreview(int position, boolean granted) {
        if (granted) {
            // Granted before startMain, so the activity sees the permissions from its first check;
            // with granted false, none are granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        }
        activity = startMain();
        waitFor(() -> currentPage(activity) instanceof CollectionFragment);
        // The list is awaited with 6 rows before any click; the tests only click positions 0 to 2.
        RecyclerView list = waitForRows(((CollectionFragment) currentPage(activity)).getBinding().list, 6);
        // Read before the click, so clicked holds the item the preview page is expected to show.
        clicked = ((CollectionAdapter) list.getAdapter()).items.get(position);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which is why
        // the rows are awaited first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> currentPage(activity) instanceof PreviewFragment);
        return (PreviewFragment) currentPage(activity);
    }

    private String text(int id) {
        return activity.getString(id);
    }

    private void click(PreviewFragment page, int buttonId) {
        page.requireView().findViewById(buttonId).performClick();
        waitFor(() -> true);
    }

    @Test
    public void previewShowsClickedSkinWithBannerAndBackReturnsToCollection() {
        PreviewFragment page = openPreview(2, false);
        assertEquals(clicked.getId(), page.data.getId());
        waitFor(() -> ((PreviewBindingImpl) page.getBinding()).previewImage.getDrawable() != null);
        // Exactly one banner child: a second AdView added to the container would fail the count.
        assertTrue(page.getBinding().adsContainer.getChildAt(0) instanceof AdView);
        assertEquals(1, page.getBinding().adsContainer.getChildCount());
        click(page, R.id.btn_back);
        waitFor(() -> currentPage(activity) instanceof CollectionFragment);
    }

    /** Stands in for the system media provider: records the inserted and updated values. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Returned by insert; the test registers an output stream for this same Uri, so the
         * fragment's image bytes land in a buffer.
         */
        static final Uri SAVED = Uri.parse("content://media/external/images/media/1");
        ContentValues inserted, updated;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A copy is kept so later changes to the caller's ContentValues don't alter what the
            // test checks.
            inserted = new ContentValues(values);
            return SAVED;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            updated = new ContentValues(values);
            return 1;
        }

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public int delete(Uri u, String s, String[] a) {
            return 0;
        }

        @Override
        public String getType(Uri u) {
            return null;
        }
    }

    @Test
    public void exportToGallerySavesSkinPngIntoPicturesThroughMediaStore() throws IOException {
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        PreviewFragment page = openPreview(0, true);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Without this registration the resolver would have no stream for SAVED and the PNG bytes
        // could not be captured.
        shadowOf(activity.getContentResolver()).registerOutputStream(MediaProvider.SAVED, png);
        click(page, R.id.btn_to_gallery);
        assertEquals("Pictures/MinecraftPE/", media.inserted.getAsString(Media.RELATIVE_PATH));
        assertEquals("image/png", media.inserted.getAsString(Media.MIME_TYPE));
        // The update after writing must set IS_PENDING to false, the MediaStore step that
        // publishes an item inserted as pending.
        assertEquals(false, media.updated.getAsBoolean(Media.IS_PENDING));
        Bitmap saved = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        Bitmap skin = BitmapFactory.decodeStream(activity.getAssets().open(clicked.getFileSkin()));
        // Compared as pixels, not bytes, since an encoded PNG can differ from the asset file while
        // holding the same image.
        assertTrue(saved.sameAs(skin));
        assertEquals(text(R.string.export_success), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads every entry fully into memory, keyed by name; a repeated name keeps the last copy.
     */
    private static Map<String, byte[]> unzip(File file) throws IOException {
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(file))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                entries.put(e.getName(), in.readAllBytes());
            }
        }
        return entries;
    }

    private static String geometry(String skinsJson) throws JSONException {
        // Takes the geometry of the first entry in the skins array; a missing key or array throws
        // JSONException.
        return new JSONObject(skinsJson).getJSONArray("skins").getJSONObject(0).getString("geometry");
    }

    @Test
    public void exportToGameWritesSkinPackAndOpensItInTheGame() throws Exception {
        PreviewFragment page = openPreview(1, true); // skin_2: slim
        click(page, R.id.btn_to_game);
        Map<String, byte[]> zip = unzip(new File(activity.getExternalFilesDir(null), "skins/skin_2.mcpack"));
        // Set equality: any extra or missing entry fails, not just a missing one.
        assertEquals(Set.of("manifest.json", "skins.json", "texts/languages.json", "texts/ru_RU.lang", "custom.png"),
                zip.keySet());
        JSONObject manifest = new JSONObject(new String(zip.get("manifest.json")));
        JSONObject header = manifest.getJSONObject("header");
        assertEquals(text(R.string.app_name), header.getString("name"));
        // The header and the first module must carry different UUIDs.
        assertNotEquals(UUID.fromString(header.getString("uuid")),
                UUID.fromString(manifest.getJSONArray("modules").getJSONObject(0).getString("uuid")));
        assertEquals("geometry.humanoid.customSlim", geometry(new String(zip.get("skins.json"))));
        assertTrue(new String(zip.get("texts/languages.json")).contains("\"ru_RU\""));
        // Byte-for-byte equality with the asset, so the texture must be copied into the pack
        // unchanged.
        assertArrayEquals(activity.getAssets().open("skins/skin_2.png").readAllBytes(), zip.get("custom.png"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.mojang.minecraftpe", intent.getPackage());
        String uri = intent.getData().toString();
        // The pack is shared through the FileProvider authority rather than as a file Uri, which
        // is why the read-grant flag is checked next.
        assertTrue(uri, uri.startsWith("content://com.cymevia.princesseskins.FileProvider/"));
        assertTrue(uri, uri.endsWith("/skins/skin_2.mcpack"));
        assertNotEquals(0, intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertEquals(text(R.string.export_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportToGameWithoutTheGameShowsNotInstalled() {
        PreviewFragment page = openPreview(0, true);
        // With checkActivities on, startActivity throws when no activity resolves the intent, as
        // on a device without the game installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(page, R.id.btn_to_game);
        assertEquals(text(R.string.export_error_game_not_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportsNeedNoLegacyStoragePermissionAndDenialShowsExportError() {
        PreviewFragment page = openPreview(0, false);
        click(page, R.id.btn_to_game);
        // No permission request is made even though none was granted, and the export still
        // succeeds.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(text(R.string.export_success), ShadowToast.getTextOfLatestToast());
        String[] asked = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        // Each export callback is fed a denial, and both must show export_error, so neither export
        // proceeds once permission is refused.
        for (Function1<Boolean, Unit> export : List.of(page.new ExportToGalleryCallback(), page.new ExportToGameCallback())) {
            // Cleared so the toast read below comes from this iteration alone.
            ShadowToast.reset();
            page.permissionCallback = export;
            page.onRequestPermissionsResult(12731, asked, new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
            assertEquals(text(R.string.export_error), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void permissionResultsGrantOnlyWhenEveryPermissionIsGranted() {
        PreviewFragment page = openPreview(0, false);
        List<Boolean> results = new ArrayList<>();
        page.permissionCallback = granted -> {
            results.add(granted);
            return Unit.INSTANCE;
        };
        String[] asked = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        // An empty result array, which Android delivers when the request is interrupted, counts as
        // not granted.
        page.onRequestPermissionsResult(12731, asked, new int[0]);
        // One denial among grants gives false; only all-granted gives true, as the third call
        // shows.
        page.onRequestPermissionsResult(12731, asked, new int[] {PERMISSION_GRANTED, PERMISSION_DENIED});
        page.onRequestPermissionsResult(12731, asked, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(Arrays.asList(false, false, true), results);
    }

    @Test
    public void classicSkinGetsCustomGeometryAndPackNamedAfterTexture() throws Exception {
        PreviewFragment page = openPreview(0, false); // skin_1: classic
        // The classic skin gets geometry.humanoid.custom, while the slim skin in the game-export
        // test gets customSlim.
        assertEquals("geometry.humanoid.custom", geometry(page.buildSkinsJson()));
        assertTrue(page.getExportFile().getPath().endsWith("skins/skin_1.mcpack"));
    }
}
