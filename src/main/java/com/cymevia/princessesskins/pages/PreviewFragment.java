/*
 * Shows the skin preview for one collection item, with a back button, a banner ad and two export
 * actions. Both exports go through requestStoragePermission. It stores a callback and then either
 * runs it at once or leaves it for onRequestPermissionsResult to run. The gallery export decodes
 * the item's skin asset and writes it as a PNG, through MediaStore on newer platforms and through
 * a plain file on older ones. The game export zips a generated manifest, a skins definition,
 * language files and the raw texture into a .mcpack file, then hands it to another app through a
 * FileProvider URI. Both callbacks read the data field, which setupViews fills from the "data"
 * argument.
 */
package com.cymevia.princessesskins.pages;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.skins.base.BaseBindingActivity;
import app.binding.PreviewBinding;
import app.ui.nav.BaseBindingFragment;

import com.cymevia.princesseskins.R;
import com.cymevia.princessesskins.data.CollectionItemEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Inflates fragment_details into PreviewBinding. The lifecycle overrides at the end pass the
 * fragment's pause, resume and destroy on to adView.
 */
public final class PreviewFragment extends BaseBindingFragment<PreviewBinding> {
    public static final int defaultCode = 0;

    /**
     * buildSkinsJson points "texture" at textureName + ".png", and the zip stores the image under
     * the same name, so the two must stay in step.
     */
    public final String textureName = "custom";
    public AdView adView;
    /**
     * Holds the pending export action. requestStoragePermission sets it and
     * onRequestPermissionsResult reads it, and each new request replaces the previous one.
     */
    public Function1<? super Boolean, Unit> permissionCallback;

    /**
     * Supplies the asset path read by both exports and by getExportFile. It stays null until
     * setupViews finds a "data" argument.
     */
    public CollectionItemEntity data;

    public PreviewFragment() {
        super(R.layout.fragment_details);
    }

    /**
     * Each call draws two fresh random UUIDs, one for the header and one for the skin_pack module,
     * so every export produces a pack with new identifiers. trimIndent strips the leading newline
     * and the shared indentation.
     */
    public final String buildManifestJson() throws IOException {
        StringBuilder result = new StringBuilder();
        result.append("\n" +
                "            {\n" +
                "                \"format_version\": 1,\n" +
                "                \"header\": {\n" +
                "                    \"name\": \"").append(getString(R.string.app_name)).append("\",\n" +
                "                    \"uuid\": \"").append(UUID.randomUUID()).append("\",\n" +
                "                    \"version\": [1, 0, 0]\n" +
                "                },\n" +
                "                \"modules\": [\n" +
                "                    {\n" +
                "                        \"type\": \"skin_pack\",\n" +
                "                        \"uuid\": \"").append(UUID.randomUUID()).append("\",\n" +
                "                        \"version\": [1, 0, 0]\n" +
                "                    }\n" +
                "                ]\n" +
                "            }\n" +
                "        ");

        return StringsKt.trimIndent(result.toString());
    }

    public final String buildSkinsJson() throws IOException {
        InputStream imageInputStream = requireContext().getAssets().open(data.getFileSkin());
        Bitmap bitmap = BitmapFactory.decodeStream(imageInputStream);
        imageInputStream.close();
        // scale of the texture relative to a 64px wide skin
        int scaledPixel = bitmap.getWidth() / 64;
        int color = bitmap.getPixel(scaledPixel * 54, scaledPixel * 22);
        // a transparent pixel at this spot marks a slim-armed skin
        String type = color == Color.TRANSPARENT ? "customSlim" : "custom";
        // Only the one sampled pixel is needed, so the bitmap's memory is released before the JSON
        // is built.
        bitmap.recycle();

        // The names custom_pack and custom_skin here are the same names used in the keys of the
        // language file that ExportToGameCallback writes, so renaming one means renaming the
        // other.
        return StringsKt.trimIndent("\n" +
                "            {\n" +
                "              \"geometry\": \"skinpacks/skins.json\",\n" +
                "              \"skins\": [\n" +
                "            \t{\n" +
                "                  \"localization_name\": \"custom_skin\",\n" +
                "                  \"geometry\": \"geometry.humanoid." + type + "\",\n" +
                "                  \"texture\": \"" + textureName + ".png\",\n" +
                "                  \"type\": \"free\"\n" +
                "                }\n" +
                "              ],\n" +
                "              \"serialize_name\": \"custom_pack\",\n" +
                "              \"localization_name\": \"custom_pack\"\n"
                + "            }\n        ");
    }
    //abc.png to abc.mcpack
    public final File getExportFile() {
        // Folders in the asset path are kept, so "skins/abc.png" becomes skins/abc.mcpack inside
        // the app's external files directory. ExportToGameCallback creates any missing parent
        // folders.
        return new File(requireContext().getExternalFilesDir(null), data.getFileSkin().replace("png", "mcpack"));
    }

    @Override
    public void setupViews() {
        Bundle args = getArguments();
        // The argument is optional. Without it, data keeps its previous value and the binding gets
        // no item.
        CollectionItemEntity data = (CollectionItemEntity) (args != null ? args.getSerializable("data") : null);
        if (data != null) {

            getBinding().setItem(data);
            this.data = data;
        }
        getBinding().backButton.setOnClickListener(v -> {
            // The activity can be null once the fragment is detached, so the tap is ignored in
            // that case.
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }

        });
        // Each tap builds a new callback. Its result arrives either at once or after the system
        // permission dialog closes.
        getBinding().galleryButton.setOnClickListener(v ->
                requestStoragePermission(this, (AppCompatActivity) requireActivity(), new ExportToGalleryCallback()));

        getBinding().gameButton.setOnClickListener(v ->
                requestStoragePermission(this, (AppCompatActivity) requireActivity(), new ExportToGameCallback()));

        //ads
        BaseBindingActivity activity = (BaseBindingActivity) requireActivity();
        // The host activity must be a BaseBindingActivity, or the cast above throws. The banner is
        // built in code and added to adsContainer.
        ViewGroup adContainer = getBinding().adsContainer;
        AdView banner = new AdView(activity);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(activity.getString(R.string.ads_banner_id));
        adContainer.addView(banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        banner.loadAd(adRequest);// load ads
        // The banner is kept in adView so that onPause, onResume and onDestroy can reach it.
        adView = banner;
    }

    /**
     * The callback is stored before asking, because onRequestPermissionsResult invokes it later.
     * If both permissions are already granted, or the platform is above 29, where neither export
     * needs them, it runs at once with true.
     */
    public static final void requestStoragePermission(PreviewFragment fragment, AppCompatActivity activity, Function1<? super Boolean, Unit> callback) {
        fragment.permissionCallback = callback;

        int write = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // On level 29 or lower, a single missing permission re-requests both. For example, with
        // write granted but read denied, the dialog still lists read and write.
        if (Build.VERSION.SDK_INT <= 29 && (write != PackageManager.PERMISSION_GRANTED || read != PackageManager.PERMISSION_GRANTED)) {
            // Because the request goes through the fragment, the answer comes back to this
            // fragment's onRequestPermissionsResult.
            fragment.requestPermissions(permissions, 12731);
        } else {
            fragment.permissionCallback.invoke(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored, so unrelated permission requests never fire the stored
        // callback.
        if (requestCode == 12731) {
            // An empty result array means the request was interrupted, and it is treated as a
            // refusal.
            if (grantResults.length != 0) {
                for (int grantResult : grantResults) {
                    // A single denial reports false and returns at once, so the callback runs only
                    // once per result.
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        permissionCallback.invoke(false);
                        return;
                    }
                }
                permissionCallback.invoke(true);
            } else {
                permissionCallback.invoke(false);
            }
        }
    }

    public static void saveImage(PreviewFragment previewFragment, Context context, Bitmap bitmap, @NonNull String folderName, @Nullable String fileName, int flags) throws IOException {
        // Above level 29 the image goes through MediaStore under a relative path. At 29 or below
        // it is written directly to shared storage, which relies on the permissions requested
        // earlier.
        if (Build.VERSION.SDK_INT > 29) {
            // higher than 29
            ContentValues values = previewFragment.createImageValues();
            // For the gallery export the value is DIRECTORY_PICTURES plus a subfolder, followed by
            // a trailing slash.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, folderName + "/");
            // IS_PENDING hides the new entry until the bytes are written. If writing fails, the
            // entry is deleted and the error is passed on.
            values.put(MediaStore.Images.Media.IS_PENDING, true);

            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // If insert returns null, the method returns without writing anything or throwing.
            if (uri != null) {
                OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.close();
                    } catch (Exception e) {
                        context.getContentResolver().delete(uri, null, null);
                        outputStream.close();
                        throw e;
                    }
                }

                // Clearing IS_PENDING publishes the finished entry so other apps can see it.
                values.put(MediaStore.Images.Media.IS_PENDING, false);
                context.getContentResolver().update(uri, values, null, null);
            }

        } else {
            // 29 and below
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + folderName);
            if (!file.exists()) {
                file.mkdirs();
            }

            // The file is named by the current time in milliseconds, so repeated saves add new
            // files instead of overwriting one.
            String imageFileName = System.currentTimeMillis() + ".png";
            File image = new File(file, imageFileName);
            OutputStream fos = new FileOutputStream(image);

            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            } catch (Exception e) {
                // The stream is closed before the partial file is deleted, and then the error is
                // rethrown to the caller.
                fos.close();
                image.delete();
                throw e;
            }

            ContentValues values = previewFragment.createImageValues();
            // DATA registers the path of the file just written, so the media index lists it.
            values.put(MediaStore.Images.Media.DATA, image.getAbsolutePath());

            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    public final ContentValues createImageValues() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds. The same instant at 5,000,000
        // ms is stored as 5000 and 5000000.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        }
        return values;
    }

    /**
     * Runs as an inner class, so it reads the enclosing fragment's data and context.
     */
    class ExportToGalleryCallback implements Function1<Boolean, Unit> {

        @Override
        public Unit invoke(Boolean granted) {
            if (granted) {
                try {
                    InputStream imageInputStream = requireContext().getAssets().open(data.getFileSkin());
                    Bitmap bitmap = BitmapFactory.decodeStream(imageInputStream);
                    imageInputStream.close();
                    // A failure here is only logged, so the user sees no toast. The success toast
                    // appears only when saveImage returns.
                    saveImage(PreviewFragment.this, requireContext(), bitmap, Environment.DIRECTORY_PICTURES + "/MinecraftPE", null, 8);
                    Toast.makeText(requireContext(), R.string.export_success, Toast.LENGTH_LONG).show();
                } catch (Exception exception) {
                    Log.e(PreviewFragment.class.getCanonicalName(), "Export to gallery failed!", exception);
                }
            } else {
                Toast.makeText(requireContext(), R.string.export_error, Toast.LENGTH_LONG).show();
            }
            return Unit.INSTANCE;
        }
    }

    class ExportToGameCallback implements Function1<Boolean, Unit> {

        @Override
        public Unit invoke(Boolean granted) {
            if (granted) {
                File file = getExportFile();
                // A pack from an earlier export is removed, so the new zip never starts from stale
                // content.
                if (file.exists()) {
                    file.delete();
                }
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                try {
                    file.createNewFile();
                    // try-with-resources closes the zip, which writes its central directory,
                    // before the file is shared below. Sharing an unclosed zip would give the
                    // other app an incomplete archive.
                    try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
                        String manifestJson = buildManifestJson();
                        out.putNextEntry(new ZipEntry("manifest.json"));
                        out.write(manifestJson.getBytes(StandardCharsets.UTF_8));
                        out.closeEntry();

                        String skinsJson = buildSkinsJson();
                        out.putNextEntry(new ZipEntry("skins.json"));
                        out.write(skinsJson.getBytes(StandardCharsets.UTF_8));
                        out.closeEntry();

                        // Lists the single locale whose .lang file is written next.
                        out.putNextEntry(new ZipEntry("texts/languages.json"));
                        out.write("[ \"ru_RU\" ]".getBytes(StandardCharsets.UTF_8));
                        out.closeEntry();

                        out.putNextEntry(new ZipEntry("texts/ru_RU.lang"));
                        // Both keys use the pack and skin names from buildSkinsJson, so the
                        // entries resolve to names in the game.
                        String localization = StringsKt.trimIndent(
                                "\n" + "                    skinpack.custom_pack=" + getString(R.string.app_name) + "\n" +
                                        "                    skin.custom_pack.custom_skin=\u0421\u043a\u0438\u043d\n    " +
                                        "                ");
                        out.write(localization.getBytes(StandardCharsets.UTF_8));
                        out.closeEntry();

                        out.putNextEntry(new ZipEntry(textureName + ".png"));
                        InputStream imageInputStream = requireContext().getAssets().open(data.getFileSkin());
                        // The texture is copied byte for byte from the asset in 2048-byte chunks
                        // until read returns -1. Unlike the gallery export, it is never decoded
                        // and re-encoded.
                        byte[] buffer = new byte[2048];
                        while (true) {
                            int read = imageInputStream.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            out.write(buffer, 0, read);
                        }
                        imageInputStream.close();
                        out.closeEntry();

                    }

                    // The authority must match a FileProvider declared as the package name plus
                    // ".FileProvider", or getUriForFile throws.
                    Uri packUri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".FileProvider", getExportFile());
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage("com.mojang.minecraftpe");
                        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the file in
                        // this app's private storage through the URI.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(packUri, "application/octet-stream");
                        // If the target package is not installed, this throws. The catch below
                        // then shows the not-installed toast instead of the success toast.
                        startActivityForResult(intent, -1);

                        Toast.makeText(requireContext(), R.string.export_success, Toast.LENGTH_LONG).show();
                    } catch (Exception exception) {
                        Toast.makeText(requireContext(), R.string.export_error_game_not_installed,
                                Toast.LENGTH_SHORT).show();
                        Log.e(PreviewFragment.class.getCanonicalName(), "Export to game failed!", exception);
                    }
                } catch (IOException exception) {
                    // IOExceptions from building the zip are rethrown unchecked, so they are not
                    // handled inside the click handler.
                    throw new RuntimeException(exception);
                }
            } else {
                Toast.makeText(requireContext(), R.string.export_error, Toast.LENGTH_LONG)
                        .show();
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The ad is paused before the fragment pauses and resumed after it resumes, which
            // keeps the ad inside the visible period.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Destroying the banner releases the ad view before the fragment is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

}
