/*
 * Checks the my-prescriptions screen against prescriptions stored on the server. Opening the
 * screen first demands real-name certification. Once certified, the user's prescription is listed,
 * and the row's check button opens the electronic or the paper prescription screen, depending on
 * the record. RX is a one-drug electronic prescription in the server's JSON form. The paper case
 * uses a short record giving only style, review status, an empty review time and the prescriber.
 * listWithOnePrescription waits for exactly one row and lays the list out by hand so the row's
 * views exist before they are read or tapped.
 */
package com.welnevik.yilian.consult;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.ElectronicsActivity;
import com.welnevik.yilian.activity.MyRecipel;
import com.welnevik.yilian.activity.PaperPrescriptionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class PrescriptionsTest extends ConsultTestBase {

    /**
     * The drug row's expected texts come from these fields. Spec and count give "0.25g*24粒   *1".
     * Usage, dosage with its measure unit, and frequency give the usage line "口服,每次0.5g,一日三次".
     */
    static final String RX = "{\"diagnostic\":\"急性上呼吸道感染\",\"createDoctorName\":\"李敏\","
            + "\"checkDoctorName\":\"赵药师\",\"departmentName\":\"呼吸内科\",\"createInstitutionName\":\"雁塔社区卫生服务中心\","
            + "\"prescriptionItemList\":[{\"drugName\":\"阿莫西林胶囊\",\"drugSpec\":\"0.25g*24粒\",\"drugNum\":\"1\","
            + "\"drugUnit\":\"盒\",\"drugUsage\":\"口服\",\"drugFrequency\":\"一日三次\",\"drugDosage\":\"0.5\","
            + "\"measureUnit\":\"g\",\"medicationDays\":\"3\"}]}";

    /** Waits until my prescriptions list their one prescription, and lays the list out so its row can be read and tapped. */
    private static RecyclerView listWithOnePrescription(MyRecipel mine) {
        RecyclerView list = mine.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Measuring at 1080 wide and up to 4000 tall, then laying out at that size, makes the
        // RecyclerView create its row views. Both callers then read and click getChildAt(0).
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void myPrescriptionsNeedRealNameThenOpenTheElectronicPrescription() throws Exception {
        // The account is made without an ID number, so opening the list brings up the real-name
        // dialog.
        newAccount("13970830001", null);
        signIn("13970830001");
        MyRecipel refused = Robolectric.buildActivity(MyRecipel.class).setup().get();
        assertTrue(dialogMessage().startsWith("还未进行实名认证"));
        pressDialog(R.id.btn_dialog_positive);   // 拒绝
        // Refusing must finish the screen rather than show an empty list.
        assertTrue(refused.isFinishing());

        certify("610102199001010831");
        // The prescription is added only after certification. A new screen is then built so it
        // loads the list for the certified user.
        server.addPrescription(server.userId("13970830001"), RX);
        MyRecipel mine = Robolectric.buildActivity(MyRecipel.class).setup().get();
        RecyclerView list = listWithOnePrescription(mine);
        List<String> row = visibleTexts(list.getChildAt(0));
        assertTrue(row.toString(), row.contains("视频复诊") && row.contains("急性上呼吸道感染"));
        forgetStarted(mine);
        list.getChildAt(0).findViewById(R.id.tv_check_prescription).performClick();
        // The electronic prescription screen must show the diagnosis, the patient name and the
        // drug lines from RX.
        ElectronicsActivity details = (ElectronicsActivity) follow(mine);
        waitFor(() -> visibleTexts(details).contains("急性上呼吸道感染"));
        assertTrue(visibleTexts(details).contains("测试用户"));
        List<String> drug = visibleTexts(details.findViewById(R.id.lv_data_drugs));
        assertTrue(drug.toString(), drug.contains("0.25g*24粒   *1") && drug.contains("用法用量：口服,每次0.5g,一日三次"));
    }

    // a paper prescription not yet reviewed has no review time; its prescriber is shown
    @Test
    public void paperPrescriptionAwaitingReviewOpens() throws Exception {
        newAccount("13970830002", "610102199001010832");
        signIn("13970830002");
        // Review status 1 with an empty approval time is the not-yet-reviewed case. The paper
        // screen must still open, show the unreviewed label and show the prescriber.
        server.addPrescription(server.userId("13970830002"),
                "{\"prescriptionStyle\":\"2\",\"checkStatus\":\"1\",\"checkOrderApproveTime\":\"\",\"createDoctorName\":\"李敏\"}");
        MyRecipel mine = Robolectric.buildActivity(MyRecipel.class).setup().get();
        RecyclerView list = listWithOnePrescription(mine);
        forgetStarted(mine);
        list.getChildAt(0).findViewById(R.id.tv_check_prescription).performClick();
        PaperPrescriptionActivity paper = (PaperPrescriptionActivity) follow(mine);
        waitFor(() -> visibleTexts(paper).contains("未审核"));
        assertTrue(visibleTexts(paper).contains("李敏"));
    }
}
