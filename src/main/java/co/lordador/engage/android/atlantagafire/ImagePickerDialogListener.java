/*
 * Acts on a choice from the image picker dialog by comparing the tapped label's text. 'Take Photo'
 * starts the camera with request code 0, 'Choose from Library' opens a chooser over external
 * images with request code 1, and 'Cancel' closes the dialog.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

final class ImagePickerDialogListener implements DialogInterface.OnClickListener
{
    final MPDConnectReportsSubmitActivity activity;
    private final CharSequence[] items;

    ImagePickerDialogListener(MPDConnectReportsSubmitActivity mpdConnectReportsSubmitActivity, CharSequence[] charsequence)
    {
        activity = mpdConnectReportsSubmitActivity;
        items = charsequence;
    }
    public void onClick(DialogInterface dialogInterface, int i)
    {
        // Matching uses the exact label text, so a label that matches none of the three does
        // nothing; the two request codes tell the two kinds of result apart when they return to
        // the activity.
        if(items[i].equals("Take Photo"))
        {
            Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            activity.startActivityForResult(cameraIntent,0x0);
        } else
        if(items[i].equals("Choose from Library"))
        {
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, "Select File"), 1);
        } else
        if(items[i].equals("Cancel"))
        {
            dialogInterface.dismiss();
        }
    }
}
