package com.renlavel.gps.tracker.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.AppRun;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

/** The vehicle vault, from the action sheet of a vehicle on the home list. */
@RunWith(RobolectricTestRunner.class)
public class VaultTest {

    /** Lays the list out and returns its rows. */
    static List<View> rows(RecyclerView list) {
        AppRun.layOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Signs in as transporter1, taps the vehicle's card and the sheet's Vault row; the vault screen. */
    static Activity openVault(String vehicleNo) {
        return AppRun.openFromSheet(AppRun.signIn(AppRun.launch(), "transporter1", "trans@123"), vehicleNo, "Vault");
    }

    /** The titles under the grid's loaded document images. */
    static List<String> titles(Activity vault) {
        List<String> titles = new ArrayList<>();
        for (View tile : rows(vault.findViewById(R.id.grid_recyclerview))) {
            TextView title = tile.findViewById(R.id.grid_item_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void vaultShowsTheVehiclesDocumentsAndOpensOne() {
        Activity vault = openVault("MH12AB1234");
        assertTrue(vault instanceof VaultActivity);
        // a title is written once its image has loaded from the files host
        AppRun.waitFor(() -> titles(vault).containsAll(List.of("Pollution", "Insurance", "permit-MH12AB1234.png")));
        rows(vault.findViewById(R.id.grid_recyclerview)).get(0).performClick();
        Activity detail = AppRun.follow(vault);
        assertEquals(VaultItemDetailActivity.class, detail.getClass());
        // the tapped document: its title, and its image from the files host across the screen
        ImageView image = detail.findViewById(R.id.iv_large);
        AppRun.waitFor(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 4);
        assertEquals("Pollution", AppRun.texts(detail.findViewById(android.R.id.content)).get(0));
        assertTrue(image.getWidth() == 1080 && image.getTop() >= detail.findViewById(R.id.my_toolbar).getBottom());
    }

    /**
     * Robolectric's legacy ImageDecoder lacks SDK 35's file-descriptor decoder (it hands back no
     * decoder); an image view shows a file or content URI decoded from its stream instead.
     */
    @Implements(ImageView.class)
    public static class StreamImageView extends ShadowView {
        @RealObject
        ImageView view;

        @Implementation
        protected void setImageURI(Uri uri) throws IOException {
            try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
                view.setImageBitmap(BitmapFactory.decodeStream(in));
            }
        }
    }

    @Test
    @Config(shadows = StreamImageView.class)
    public void pickedImageIsUploadedSavedAndShownInTheVault() throws Exception {
        Activity vault = openVault("MH12AB1234");
        AppRun.waitFor(() -> titles(vault).contains("Pollution"));
        List<View> tiles = rows(vault.findViewById(R.id.grid_recyclerview));
        tiles.get(tiles.size() - 1).findViewById(R.id.iv_plus).performClick();
        Activity upload = AppRun.follow(vault);
        assertTrue(upload instanceof VaultImageUploadActivity);
        // the picker opened by the screen answers with an image from the phone
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/41");
        byte[] image = Base64.getDecoder().decode(PNG);
        shadowOf(upload.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(image));
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        upload.findViewById(R.id.btn_show_cropped).performClick();
        AppRun.waitFor(upload::isFinishing);
        // the vault, opened again, shows the uploaded document, loaded from the files host
        Activity again = AppRun.start(vault.getIntent());
        AppRun.waitFor(() -> titles(again).stream().anyMatch(t -> t.matches("\\d{8}_\\d{6}\\.jpg")));
    }

    /** A 1x1 PNG. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";
}
