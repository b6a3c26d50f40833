/*
 * A screen with a single button that prints a bitmap decoded from the app's own resources through
 * PrintHelper, while doPdfPrint hands a path to the system PrintManager with a MyPrintPdfAdapter
 * built from that path.
 */
package com.welnevik.yilian.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.print.PrintManager;
import android.support.v4.print.PrintHelper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.MyPrintPdfAdapter;

public class CeshiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ceshi);
        Button btn_dayin=findViewById(R.id.btn_dayin);
        btn_dayin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doPhotoPrint();
            }
        });
    }

    /**
     *  打印PDF
     */
    private void doPdfPrint(String urlPath) {
        // The print service is looked up on each call, the job name is a fixed literal, and null
        // attributes leave page settings to the print dialog's defaults.
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        String jobName = "jobName";
        printManager.print(jobName, new MyPrintPdfAdapter(urlPath), null);
    }
    /**
     * 打印图片
     */
    private void doPhotoPrint() {
        PrintHelper photoPrinter = new PrintHelper(this);
        // SCALE_MODE_FIT fits the whole image inside the printable area without cropping.
        photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.personal_bg);
        // The first argument is the job name shown in the print UI, not a file that is read.
        photoPrinter.printBitmap("droids.jpg - test print", bitmap );
    }
}
