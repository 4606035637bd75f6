/*
 * Tests the Bluetooth controllers against a BTService served inside the test. Both controllers
 * bind that service; after the main looper runs, the test drives the callbacks the service
 * collected and checks that contacts, call logs, A2DP progress and SPP data reach the listeners
 * the test registered. It then checks that a stubbed service answer reaches the caller through the
 * feature, checks the broadcasts sent by the sender helpers, and round-trips three Parcelable
 * types through a Parcel.
 */
package com.bt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.launcher2.LauncherStart;
import com.bt.hd.link.HdLinkController;
import com.bt.hd.link.HdLinkDefineSender;
import com.bt.hd.link.HIDKeyboardStatus;
import com.bt.hd.link.HIDMouseStatus;
import com.bt.hd.link.SppDataCallBack;
import com.bt.service.BTService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BTControllerTest {

    @Test
    public void controllersBindTheServiceAndRelayItsData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // BTService is served to the app so the controllers' bind requests connect to it.
        LauncherStart.serve(app, BTService.class);
        List<String> got = new ArrayList<>();
        BTController bc = BTController.getInstance(app);
        bc.addBtListener(new BTController.BtListener() {
            public void onGetContact(String name, String number) { got.add(name + number); }
            public void onGetCallLog(int type, String name, String number, String time) { got.add(type + name); }
            public void onGetSMS(String content, String name, int type) { got.add(content); }
            public void onGetA2dpProgress(int progress, int total) { got.add(progress + "/" + total); }
        });
        bc.connectService(null);
        HdLinkController hd = HdLinkController.getInstance(app);
        hd.connectService(null);
        // Running the looper completes both bindings, so the service has registered callbacks
        // before its static lists are read.
        shadowOf(Looper.getMainLooper()).idle();
        hd.addSppDataCallback(new SppDataCallBack.Stub() {
            public void onSppDataCallback(byte[] m, int len) { got.add(new String(m, 0, len)); }
        });
        // The callbacks registered with the service are kept in its static lists, and the first
        // entry is the controller's PIM callback.
        BTPIMCallback pim = BTService.pimCallbacks.get(0);
        pim.onGetContact("Ann", "110");
        pim.onGetCallLog(2, "Bob", "120", "t");
        pim.onGetA2dpProgress(30, 200);
        // A length of 3 cuts "spp!" to "spp", so the callback must honor len and not the array
        // length.
        BTService.sppCallbacks.get(0).onSppDataCallback("spp!".getBytes(), 3);
        assertEquals("[Ann110, 2Bob, 30/200, spp]", got.toString());
        // The answers map supplies the service's return value, so the feature call returns true.
        BTService.answers.put("isConnectA2DP", true);
        assertEquals(true, bc.getFeature().isConnectA2DP());

        BTDefineSender.sendA2DPEstablished(app);
        HdLinkDefineSender.sendSppStateChange(app, 2, "AA:BB");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Broadcasts are recorded in send order: the A2DP broadcast comes first, and the SPP state
        // change second, carrying the address as CONNECTION_ADDRESS.
        assertEquals("com.bt.ACTION_A2DP_ESTABLISHED", sent.get(0).getAction());
        assertEquals("AA:BB", sent.get(1).getStringExtra("CONNECTION_ADDRESS"));

        BTDevice dev = new BTDevice("AA:BB", "Phone");
        dev.setPairRecordIndex(3);
        HIDMouseStatus mouse = new HIDMouseStatus();
        mouse.setMousePosY(77);
        assertEquals(3, reparcel(dev, BTDevice.CREATOR).getPairRecordIndex());
        assertEquals(77, reparcel(mouse, HIDMouseStatus.CREATOR).getMousePosY());
        HIDKeyboardStatus key = new HIDKeyboardStatus();
        key.setKey0_ID(300);
        key.setKey5_ID((byte) 9);
        assertEquals(9, reparcel(key, HIDKeyboardStatus.CREATOR).getKey5_ID());
    }

    /**
     * Writes the object, rewinds to position 0 and reads it back through its CREATOR; without the
     * rewind the read would start at the end of the written data.
     */
    static <T extends Parcelable> T reparcel(T in, Parcelable.Creator<T> creator) {
        Parcel p = Parcel.obtain();
        in.writeToParcel(p, 0);
        p.setDataPosition(0);
        return creator.createFromParcel(p);
    }
}
