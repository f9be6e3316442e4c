/*
 * About screen that shows the app icon clipped to a circle, the release version and three buttons
 * that hand off to other apps. onCreate draws a white mask on an off-screen canvas 100 dp square.
 * It then paints the scaled icon only where the mask is opaque and puts the result in the header
 * view. onClick picks the action by the clicked view's id.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.AvoidXfermode;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import greendroid.app.GDActivity;

public class InfoActivity extends GDActivity implements View.OnClickListener {
	/**
	 * Shows "release: " plus the version name, or stays blank if the package lookup fails.
	 */
	private TextView versionText;
	private ImageButton feedbackButton, shareButton, moreButton;

	@Override
	public void onClick(View view) {
		// Feedback opens a chooser for a plain-text message addressed to the support email string.
		if (view.getId() == R.id.eza_info_feedback) {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.kProjectInfoSupportEmail)});
			startActivity(Intent.createChooser(sendIntent, "Send Message"));
		}
		
		// Share puts the share description in the message body instead of a recipient.
		if (view.getId() == R.id.eza_info_share) {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.kProjectShareButtonDescription));
			startActivity(Intent.createChooser(sendIntent, "Send Message"));
		}
		
		// More opens the info link in whichever app handles that URL.
		if (view.getId() == R.id.eza_info_more) {
			Intent webIntent = new Intent(Intent.ACTION_VIEW);
			webIntent.setData(Uri.parse(getString(R.string.kProjectInfoLink)));
			startActivity(webIntent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.info);
	    setTitle("About");
	    
	    Bitmap headerImage = BitmapFactory.decodeResource(getResources(),R.drawable.icon_large);
	    
	    float displayDensity = getResources().getDisplayMetrics().density;
	    // The side in pixels is 100 dp times density, rounded; density 2.0 gives 200 x 200 and 1.5
	    // gives 150 x 150.
	    Bitmap resizedImage = Bitmap.createScaledBitmap(headerImage, Math.round(100 * displayDensity), Math.round(100 * displayDensity), true);
	    
	    // ARGB_8888 keeps an alpha channel, so the corners outside the mask can stay transparent.
	    Bitmap output = Bitmap.createBitmap(Math.round(100 * displayDensity), Math.round(100 * displayDensity),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
    
        final Paint paint = new Paint();
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // The radius is half the side, so the four circles share one centre and the rectangles
        // below are near zero wide; the mask becomes one full circle. For example, side 200 gives
        // radius 100 and a centre at (100,100).
        float radius = 50 * displayDensity;
        paint.setAntiAlias(true);
        paint.setColor(0xffffffff);
        
        // Clearing to fully transparent leaves every pixel outside the mask see-through.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(radius, radius, radius, paint); //top left
        canvas.drawCircle(width - radius, radius, radius, paint); //top right
        canvas.drawCircle(width - radius, height - radius, radius, paint); //bottom right
        canvas.drawCircle(radius, height - radius, radius, paint); //bottom left

        RectF topRect = new RectF(radius, 0, width - radius, height /2);
        RectF rightRect = new RectF((width/2), radius, width, height - radius);
        RectF bottomRect = new RectF(radius, height /2, width - radius, height);
        RectF leftRect = new RectF(0, radius, (width/2), height - radius);
        
        canvas.drawRect(topRect, paint);
        canvas.drawRect(rightRect, paint);
        canvas.drawRect(bottomRect, paint);
        canvas.drawRect(leftRect, paint);
        
	    Rect sourceRect = new Rect(0,0,width,height);
	    Rect destRect = new Rect(0,0,width,height);
	    paint.setXfermode(new AvoidXfermode( 0xffffffff, 0xff, AvoidXfermode.Mode.TARGET));
	    // SRC_IN keeps the icon's pixels only where the canvas is already opaque, which crops the
	    // icon to the white circle.
	    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	    // Source and destination both span the whole canvas, so the scaled icon is drawn 1:1.
	    canvas.drawBitmap(resizedImage, sourceRect, destRect, paint);
	    
	    this.versionText = (TextView)findViewById(R.id.eza_text);
	    ImageView headerImageView = (ImageView)findViewById(R.id.push_for_help);
	    this.feedbackButton = (ImageButton)findViewById(R.id.eza_info_feedback);
	    this.shareButton = (ImageButton)findViewById(R.id.eza_info_share);
	    this.moreButton = (ImageButton)findViewById(R.id.eza_info_more);
	    
	    this.feedbackButton.setOnClickListener(this);
	    this.shareButton.setOnClickListener(this);
	    this.moreButton.setOnClickListener(this);
	    
	    headerImageView.setImageBitmap(output);
	    // Cleared first, so a failed lookup leaves an empty label instead of the layout's
	    // placeholder text.
	    this.versionText.setText("");
	    PackageInfo pInfo = null;
		try {
			// Flag 0 requests only basic package info, which already includes versionName.
			pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
			this.versionText.setText("release: " + pInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {

		}
	}
}
