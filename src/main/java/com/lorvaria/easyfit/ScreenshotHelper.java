/*
 * Draws a view into an off-screen bitmap at twice its size, then hands the bitmap to a background
 * task. That task writes it as a PNG into a folder on external storage and opens a share chooser
 * for the file. captureScreenshot runs on the calling thread and reads the view's current width
 * and height, so the view must already be laid out. The nested task uses the helper's activity for
 * strings, the FileProvider URI and starting the chooser.
 */
package com.lorvaria.easyfit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import yuka.compteur.calories.R;

class ScreenshotHelper {
	private MainActivity activity;

    ScreenshotHelper(MainActivity activity){
        this.activity = activity;
    }

	void captureScreenshot(View viewToCapture, String fileName){
		//Toast that the screenshot is being taken
		Toast.makeText(activity, activity.getString(R.string.taking_screenshot), Toast.LENGTH_SHORT).show();
		// Example: a 540×960 view gives a 1080×1920 bitmap, and canvas.scale(2, 2) makes the view
		// draw across the whole larger bitmap instead of only its top-left quarter. A view with
		// zero width or height makes createBitmap throw.
		int scaleFactor = 2;
		Bitmap bitmap = Bitmap.createBitmap(viewToCapture.getWidth() * scaleFactor, viewToCapture.getHeight() * scaleFactor, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.setBitmap(bitmap);
		canvas.scale(scaleFactor, scaleFactor);
		viewToCapture.draw(canvas);

        // The file name is used as given inside the screenshot folder, so a repeated name
        // overwrites the earlier file.
        new SaveScreenshotTask(bitmap, fileName).execute();
	}

    private class SaveScreenshotTask extends AsyncTask<Void, Void, Void> {
        Bitmap bitmap;
        String fileName;

        SaveScreenshotTask(Bitmap bitmap, String fileName){
            this.bitmap = bitmap;
            this.fileName = fileName;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/EasyFit_CalorieCounter_Screenshots";

            File createPathIfNotAlreadyCreated= new File(path);
            if(!createPathIfNotAlreadyCreated.exists()){
                createPathIfNotAlreadyCreated.mkdirs();
            }

            FileOutputStream fOut = null;
            File file = new File(path, fileName); // the File to save to
            try {
                fOut = new FileOutputStream(file);
                // PNG is lossless, so the quality argument 0 does not reduce the image.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, fOut);
                fOut.flush();
                fOut.close();

                Intent sharingIntent = new Intent();
                Uri fileUri = Uri.fromFile(new File(file.getAbsolutePath()));
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    fileUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
                }
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_fullAppName));
                sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                sharingIntent.setType("image/*");
                // Lets the app picked in the chooser read the content URI.
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(sharingIntent, "share via"));
            } catch (Exception e) {
                // A failure while writing or sharing is only printed, so no chooser appears and
                // the user sees nothing beyond the earlier toast.
                e.printStackTrace();
            } finally {
                // Closes the stream when an exception skipped the close inside the try.
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return null;
        }
    }
}
