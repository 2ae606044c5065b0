package com.valsavan.text_wastickerApp.WhatsAppBasedCode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.valsavan.text_wastickerApp.R;

/**
 * Launch screen: requests storage permissions and opens the sticker pack list.
 */
public class StartActivity extends AppCompatActivity {

    Button myStikers;
    Button stikerMaker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        checkRunTimePermission();

        stikerMaker = findViewById(R.id.emoji_maker);

        stikerMaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, StickerPackListActivity.class));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void checkRunTimePermission() {
        // Both permissions go in one request, so a single dialog round covers read and write.
        String[] permissionArrays = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Below API 23 these permissions are granted at install, so no runtime request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissionArrays, 11111);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request delivers empty arrays and is not repeated.
        if (requestCode == 11111 && grantResults.length > 0) {
            // Only the first result, for WRITE_EXTERNAL_STORAGE, decides whether to ask again. A
            // denial re-sends the whole request while the system may still show it; after "don't
            // ask again" each request is denied at once, so it is not repeated.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED && shouldShowRequestPermissionRationale(permissions[0])) {
                checkRunTimePermission();
            }
        }
    }
}
