package com.welnevik.yilian.discover;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowArscAssetManager14;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The build's aapt step packs no assets into resources.ap_ (no -A src/main/assets), so the app's
 * own asset files (CensorWords.txt) are served from src/main/assets, as a packaged app would find
 * them. Packaged assets, when there are any, come first.
 */
@Implements(value = AssetManager.class, minSdk = 34, isInAndroidSdk = false)
public class PackagedAssetsShadow extends ShadowArscAssetManager14 {
    @RealObject
    AssetManager real;

    @Implementation
    protected InputStream open(String fileName, int accessMode) throws IOException {
        try {
            return reflector(Open.class, real).open(fileName, accessMode);
        } catch (FileNotFoundException e) {
            File file = new File("src/main/assets", fileName);
            if (file.isFile()) {
                return new FileInputStream(file);
            }
            throw e;
        }
    }

    @ForType(AssetManager.class)
    interface Open {
        @Direct
        InputStream open(String fileName, int accessMode) throws IOException;
    }
}
