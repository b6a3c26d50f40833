/*
 * Checks that the print button on CeshiActivity hands the system print service exactly one job,
 * and that the job's document lays out as one photo page. A dynamic proxy implements IPrintManager
 * and records the argument array of every print call. A PrintManager built over that proxy is set
 * as the activity's print service, so the screen's print request reaches it. The test then drives
 * the recorded document adapter by hand with the recorded attributes and idles the main looper so
 * the layout result comes back.
 */
package com.welnevik.yilian.host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.ICancellationSignal;
import android.os.Looper;
import android.os.Process;
import android.print.ILayoutResultCallback;
import android.print.IPrintDocumentAdapter;
import android.print.PrintManager;
import android.print.IPrintManager;
import android.print.PrintAttributes;
import android.print.PrintDocumentInfo;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.CeshiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The test screen that prints a picture through the system print service. */
public class PrintPictureTest extends HostTest {

    @Test
    public void printButtonHandsAOnePagePhotoJobToThePrintService() throws Exception {
        // the system print service records the jobs it is given
        List<Object[]> jobs = new ArrayList<>();
        // Only print records anything; hashCode, equals and toString answer by identity so the
        // proxy can be hashed and compared, and every other method returns null.
        IPrintManager service = (IPrintManager) Proxy.newProxyInstance(IPrintManager.class.getClassLoader(),
                new Class<?>[]{IPrintManager.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "print":
                            jobs.add(args);
                            return null;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "print service";
                        default:
                            return null;
                    }
                });
        CeshiActivity screen = Robolectric.buildActivity(CeshiActivity.class).setup().get();
        // the system gives each activity a print manager bound to that activity; Robolectric's is not
        ShadowContextImpl context = Shadow.extract(screen.getBaseContext());
        // Set after setup, so it is the button click, not the creation of the screen, that has to
        // go through this manager.
        context.setSystemService(Context.PRINT_SERVICE, new PrintManager(screen, service, 0, Process.myUid()));

        screen.findViewById(R.id.btn_dayin).performClick();
        assertEquals(1, jobs.size());
        // By position, the recorded array holds the job name at 0, the document adapter at 1, the
        // attributes at 2 and the calling package at 3.
        assertEquals("droids.jpg - test print", jobs.get(0)[0]);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), jobs.get(0)[3]);

        // the print service lays the document out, as its print dialog does: one photo page
        PrintDocumentInfo[] laidOut = new PrintDocumentInfo[1];
        ((IPrintDocumentAdapter) jobs.get(0)[1]).layout(null, (PrintAttributes) jobs.get(0)[2], new ILayoutResultCallback.Stub() {
            @Override
            public void onLayoutStarted(ICancellationSignal cancellation, int sequence) {
            }

            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed, int sequence) {
                // Only the finished result is kept; the other callbacks do nothing, so a failed or
                // cancelled layout leaves laidOut[0] null.
                laidOut[0] = info;
            }

            @Override
            public void onLayoutFailed(CharSequence error, int sequence) {
            }

            @Override
            public void onLayoutCanceled(int sequence) {
            }
        }, new Bundle(), 1);
        // Idling the main looper lets the layout work posted there reach onLayoutFinished; until
        // then laidOut[0] is still null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("droids.jpg - test print", laidOut[0].getName());
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_PHOTO, laidOut[0].getContentType());
        // One page with photo content type is what the print dialog would lay out for a single
        // picture.
        assertEquals(1, laidOut[0].getPageCount());
    }
}
