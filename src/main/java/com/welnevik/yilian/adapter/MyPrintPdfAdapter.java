/*
 * Feeds an existing file, given by path, to the Android print framework as one document. onLayout
 * reports document info without a page count. onWrite streams the file's bytes unchanged into the
 * destination descriptor the framework supplies, then reports all pages as written.
 */
package com.welnevik.yilian.adapter;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyPrintPdfAdapter extends PrintDocumentAdapter {


    private String mFilePath;

    public MyPrintPdfAdapter(String filePath){
        mFilePath = filePath;
    }


    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle metadata) {

        //如果打印取消
        if (cancellationSignal.isCanceled()) {
            // Cancellation is checked only here, before any layout info is built.
            callback.onLayoutCancelled();
            return;
        }
        // No page count is set, so the framework treats the count as unknown. Passing true marks
        // the content as changed, so the framework follows with a write.
        PrintDocumentInfo printDocumentInfo = new PrintDocumentInfo.Builder("name").setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();
        callback.onLayoutFinished(printDocumentInfo, true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        InputStream input = null;
        OutputStream output = null;

        try {

            input = new FileInputStream(mFilePath);
            output = new FileOutputStream(destination.getFileDescriptor());

            // Copies in 1024-byte chunks. read returns -1 at end of file, which ends the loop.
            byte[] buf = new byte[1024];
            int bytesRead;

            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }

            // Reports ALL_PAGES whatever range was requested, since the whole file is copied.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

        } catch (FileNotFoundException ee) {
            // Respond to file not found error
            ee.printStackTrace();
            // A missing file at mFilePath ends the write as failed, with the exception message
            // passed to the framework.
            callback.onWriteFailed(ee.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            callback.onWriteFailed(e.getMessage());
        } finally {
            // Each stream closes in its own try, so a failure closing the output still lets the
            // input close.
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException eee) {
                eee.printStackTrace();
            }
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException eee) {
                eee.printStackTrace();
            }
        }
    }
}
