package com.lanterex.lib.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanterex.lib.res.Strings;
import com.lanterex.lib.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BankPayTest extends BankFlow {
    private BankPayFragment openFilledForm(String phone) {
        open();
        BankPayFragment pay = openBank("Vietcombank");
        pay.views.cardHolderInput.setText("NGUYEN VAN A");
        pay.views.phoneInput.setText(phone);
        pay.views.cardNumberInput.setText("9704360011001234");
        return pay;
    }

    @Test
    public void bankPaymentIsVerifiedConfirmedAndReportedPaid() {
        BankPayFragment pay = openFilledForm("0912345678");
        assertEquals("Vietcombank", pay.views.titleView.getText().toString());
        click(pay.views.dateRow);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2027, 4, 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("05/2027", pay.views.dateView.getText().toString());
        click(pay.views.paymentTypeRow);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Token", pay.views.paymentTypeView.getText().toString());

        server.setPaying(true);
        click(pay.views.submitButton);
        JsonObject verify = server.lastRequest();
        assertEquals("VerifyPayByBank 1 0912345678 9704360011001234 NGUYEN VAN A Token 05/2027",
                String.join(" ", verify.get("command").getAsString(), verify.get("bankId").getAsString(), verify.get("account").getAsString(), verify.get("bankAccount").getAsString(),
                        verify.get("bankAccountName").getAsString(), verify.get("paymentType").getAsString(), verify.get("openDate").getAsString()));

        BankConfirmFragment2 confirm = shown();
        assertEquals("Vietcombank", confirm.binding.titleView.getText().toString());
        assertEquals("Số tiền: 50.000 VNĐ", confirm.binding.subtitleView.getText().toString());
        assertEquals("************1234", confirm.binding.cardNumberView.getText().toString());
        confirm.binding.passwordInput.setText("654321");
        server.setPaying(false);
        click(confirm.binding.submitButton);
        assertEquals("Giao dịch chưa được thanh toán", toast());
        assertFalse(home.isFinishing());

        server.setPaying(true);
        click(confirm.binding.submitButton);
        JsonObject sent = server.lastRequest();
        assertEquals("PayBankConfirm 654321 ORD-1 9704360011001234", String.join(" ", sent.get("command").getAsString(),
                sent.get("otpCode").getAsString(), sent.get("merchantTransCode").getAsString(), sent.get("bankAccountID").getAsString()));
        assertEquals(Arrays.asList("Thanh toán thành công", "ORD-1 1 50000 7 " + AppUtils.signData("ORD-1|1|50000|7|YOUR_SECRET_KEY")), results);
        assertEquals(Strings.paymentSuccess[0], toast());
        assertTrue(home.isFinishing());
    }

    @Test
    public void submitRefusesEmptyFieldsAndWrongNumbers() {
        BankPayFragment pay = openFilledForm("0912345678");
        for (TextView field : new TextView[] {pay.views.dateView, pay.views.phoneInput, pay.views.cardNumberInput, pay.views.cardHolderInput}) {
            pay.views.dateView.setText("05/2027");
            String text = field.getText().toString();
            field.setText(field == pay.views.dateView ? Strings.placeholderValue : "");
            click(pay.views.submitButton);
            assertEquals(Strings.emptyFieldsMessage[0], toast());
            field.setText(text);
        }
        for (String number : new String[] {"091234567", "091234567890", "0412345678", "01112345678"}) {
            pay.views.phoneInput.setText(number);
            click(pay.views.submitButton);
            assertEquals(number, Strings.invalidPhoneMessage[0], toast());
        }
        assertEquals("GetBankList", server.lastRequest().get("command").getAsString());

        pay.views.phoneInput.setText("01612345678");
        click(pay.views.submitButton); // the stand-in answers unpaid
        assertEquals("01612345678", server.lastRequest().get("account").getAsString());
        assertEquals("Giao dịch chưa được thanh toán", toast());
    }
}
