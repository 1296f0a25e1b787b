package me.id.mobile.googleservices;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;

import me.id.mobile.AppTest;
import me.id.mobile.helper.DeviceHelper;
import me.id.mobile.ui.dashboard.DashboardActivity;
import stubserver.AppHost;

public class InstanceIdListenerServiceTest extends AppTest {

    @Test
    public void aRefreshedPushTokenRegistersTheDeviceAgain() throws Exception {
        DashboardActivity dashboard = signIn();
        AppHost.waitForText(dashboard, "Troop ID affiliation");
        String deviceId = DeviceHelper.getDeviceId();

        FirebaseInstanceId.getInstance().deleteInstanceId();
        String token = FirebaseInstanceId.getInstance().getToken();
        Robolectric.setupService(InstanceIdListenerService.class).onTokenRefresh();

        AppHost.waitUntil(() -> token.equals(server.account().pushToken(deviceId)));
    }
}
