/*
 * Lets the user crop an image passed in by the caller and returns the crop as an activity result.
 * onCreate binds the views, then handleIntent loads the "ImagePath" Uri into the CropImageView
 * asynchronously. The save button turns the cropped Bitmap into a Uri through AppModel and returns
 * it under "croppedImagePath" with RESULT_OK. Cancel only finishes the activity and sets no
 * result.
 */
package com.almeto.muhammadhaseeb.mypti.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.almeto.muhammadhaseeb.mypti.R;
import com.almeto.muhammadhaseeb.mypti.helpers.AppModel;
import com.theartofdev.edmodo.cropper.CropImageView;

public class ImageCroppingActivity extends AppCompatActivity implements View.OnClickListener {

    TextView tvCancel, tvCrop;
    CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_cropping);
        initUI();
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getExtras().getParcelable("ImagePath");
            try {
                // Exceptions thrown while starting the load are printed and otherwise ignored, so
                // the activity stays open.
                cropImageView.setImageUriAsync(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initUI() {
        cropImageView = findViewById(R.id.cropImageView);
        tvCancel = findViewById(R.id.tvCancel);
        // The layout's tvNext view serves as the crop button; its label is replaced with the save
        // string, and onClick still matches it by R.id.tvNext.
        tvCrop = findViewById(R.id.tvNext);
        tvCrop.setText(R.string.save);
        tvCrop.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tvCancel:
                finish();
                break;

            case R.id.tvNext:
                Bitmap cropped = cropImageView.getCroppedImage();
                Uri uri = AppModel.getInstance().bitmapToUriConverter(this, cropped);
                Intent intent = new Intent();
                intent.putExtra("croppedImagePath", uri);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }

    }
}
