package com.talvatia.paysdk.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class AllPayModuleTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own set-up
     * activity.
     */
    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();

    private String goPay(String params) throws Exception {
        List<Object> results = UniHostExample.call(page, "goPay", JSON.parseObject(params));
        assertEquals(1, results.size());
        assertEquals(false, ((JSONObject) results.get(0)).getBoolean("result"));
        return ((JSONObject) results.get(0)).getString("message");
    }

    /**
     * Reads the str field of the first callback; an empty results list would throw
     * IndexOutOfBoundsException here.
     */
    private String str(String method, String params) throws Exception {
        return ((JSONObject) UniHostExample.call(page, method, JSON.parseObject(params)).get(0)).getString("str");
    }

    @Test
    public void goPayAnswersTheJavaScriptCallback() throws Exception {
        String message = goPay("{merchantId:'M001',orderId:'42',orderAmt:100,payDev:1,payType:'CMB'}");
        // The message must be three lines: isSuc, a code of word characters, and msg ending in the
        // SDK's text, with payDev 1 expected to give UAT.
        assertTrue(message, message.matches("isSuc=false\ncode=\\w+\nmsg=.*CMB UAT order 42 amount 100"));
    }

    @Test
    public void goPayBranches() throws Exception {
        // payDev 0 is expected to give DEV, and payDev -1 with lowercase cmb is expected to fall
        // back to ALL_PAY in PRO.
        assertTrue(goPay("{merchantId:'M',orderAmt:1,payDev:0,payType:'BOC'}").contains("BOC DEV"));
        assertTrue(goPay("{merchantId:'M',orderAmt:1,payDev:-1,payType:'cmb'}").contains("ALL_PAY PRO"));
        String params = "{merchantId:'M',orderAmt:1,payDev:1}";
        // With no payType and an application context instead of an activity, no callback at all is
        // expected.
        assertEquals(0, UniHostExample.call(RuntimeEnvironment.getApplication(), "goPay", JSON.parseObject(params)).size());
    }

    @Test
    public void encryptAndDecryptWithTheKeyPair() throws Exception {
        // A fresh key pair is made each run, so no key is stored in the test.
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String pub = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        String pri = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

        // Encrypt is checked against the JDK cipher, and decrypt against JDK-made ciphertext, so
        // each direction is tested on its own; the Chinese text checks UTF-8 handling.
        String sealed = str("encrypt", "{key:'" + pub + "',data:'支付 ok'}");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        assertEquals("支付 ok", new String(cipher.doFinal(Base64.getDecoder().decode(sealed)), StandardCharsets.UTF_8));

        cipher.init(Cipher.ENCRYPT_MODE, pair.getPublic());
        sealed = Base64.getEncoder().encodeToString(cipher.doFinal("订单 42".getBytes(StandardCharsets.UTF_8)));
        assertEquals("订单 42", str("decrypt", "{key:'" + pri + "',data:'" + sealed + "'}"));
    }

    @Test
    public void unusableInputGivesAnEmptyString() throws Exception {
        for (String method : new String[] {"encrypt", "decrypt"}) {
            // Covers an empty key, missing data, and key and data that cannot complete the
            // operation; each must fail inside the try and yield the empty string.
            assertEquals("", str(method, "{key:'',data:'x'}"));
            assertEquals("", str(method, "{key:'a2V5'}"));
            assertEquals("", str(method, "{key:'a2V5',data:'eA=='}"));
        }
    }
}
