/*
 * Checks how AdConfigUtils and AdUtils read ad settings back from SharedPreferences. Before each
 * test, two JSON configs are parsed with Gson and saved through SpManager into a private
 * preferences file. The tests then read them back through SpManager, the way the app does.
 * getAdConfig and getVideoUserPageId pick an ad type flag, then a page flag, then the user-list
 * entry matching the user's type. getAdId picks a type flag and a page flag to find an id. Every
 * expected value traces directly from the CONFIG and IDS strings.
 */
package com.library.net.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.library.net.bean.TaskConfigBean;
import com.library.net.bean.TaskIdsBack;
import com.library.net.bean.UserInfoBean;
import com.library.net.manager.SpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad switches, minutes and ids the screens read, from a config saved the way the app saves it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigUtilsTest {

    // id = userType + 1; type 0 is an on/off switch, type 1 a number ("-1" off).
    private static final String CONFIG = "{\"adTypeConfigList\":["
            + "{\"flag\":\"OPEN\",\"isEnabled\":1,\"adPageConfigList\":[{\"flag\":\"OPEN_APP_ID\",\"userList\":["
            + "{\"id\":1,\"type\":0,\"value\":\"1\"},{\"id\":2,\"type\":0,\"value\":\"0\"}]}]},"
            + "{\"flag\":\"APP_INSERT\",\"isEnabled\":1,\"adPageConfigList\":["
            + "{\"flag\":\"START_UP\",\"userList\":[{\"id\":1,\"type\":1,\"value\":\"2\"},{\"id\":2,\"type\":1,\"value\":\"-1\"}]},"
            + "{\"flag\":\"INDEX\",\"userList\":[{\"id\":1,\"type\":1,\"value\":\"5\"},{\"id\":2,\"type\":1,\"value\":\"30\"}]}]},"
            + "{\"flag\":\"MOVIE_EXCITATION\",\"isEnabled\":0,\"adPageConfigList\":[{\"flag\":\"PLAYER_B\",\"userList\":["
            + "{\"id\":1,\"type\":1,\"value\":\"20\",\"userPageId\":7},{\"id\":2,\"type\":1,\"value\":\"60\",\"userPageId\":8}]}]}]}";

    /**
     * BANNER holds MY_BANNER_AD_ID twice, with b-1 first, to show that the first match wins.
     */
    private static final String IDS = "{\"adTypeConfigList\":["
            + "{\"flag\":\"AUTH\",\"adPageConfigList\":[{\"flag\":\"APPID\",\"value\":\"100032\"},{\"flag\":\"APPNAME\",\"value\":\"影视\"}]},"
            + "{\"flag\":\"OPEN\",\"adPageConfigList\":[{\"flag\":\"OPEN_AD_ID\",\"value\":\"s-1\"}]},"
            + "{\"flag\":\"BANNER\",\"adPageConfigList\":[{\"flag\":\"MY_BANNER_AD_ID\",\"value\":\"b-1\"},{\"flag\":\"MY_BANNER_AD_ID\",\"value\":\"b-2\"}]}]}";

    /**
     * A named private file, so these saved configs stay apart from the default preferences.
     */
    private SharedPreferences sp;

    @Before
    public void setUp() {
        sp = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);
        // Saved through SpManager so that getConfig and getConfigIds below read exactly what the
        // app would read.
        SpManager.saveConfig(sp, new Gson().fromJson(CONFIG, TaskConfigBean.class));
        SpManager.saveConfigIds(sp, new Gson().fromJson(IDS, TaskIdsBack.class));
    }

    /**
     * Only userType is set, which is all these lookups read.
     */
    private static UserInfoBean user(int type) {
        UserInfoBean u = new UserInfoBean();
        u.userType = type;
        return u;
    }

    @Test
    public void switchesFollowTheEntryOfTheUsersType() {
        TaskConfigBean cfg = SpManager.getConfig(sp);
        // A guest (no cached user) reads entry 1, a user of type 1 entry 2; a type-0 switch is "1" or "-1".
        assertEquals("1", AdConfigUtils.getAdConfig((UserInfoBean) null, AdConfigUtils.OPEN, AdConfigUtils.OPEN_APP_ID, cfg));
        assertEquals("1", AdConfigUtils.getAdConfig(user(0), AdConfigUtils.OPEN, AdConfigUtils.OPEN_APP_ID, cfg));
        // user(1) reads entry id 2, whose value is "0", and a switch set to "0" comes back as
        // "-1".
        assertEquals("-1", AdConfigUtils.getAdConfig(user(1), AdConfigUtils.OPEN, AdConfigUtils.OPEN_APP_ID, cfg));
        // No entry for the type, an unknown page, or no config at all: off.
        assertEquals("-1", AdConfigUtils.getAdConfig(user(5), AdConfigUtils.OPEN, AdConfigUtils.OPEN_APP_ID, cfg));
        // CONFIG has no BANNER type at all.
        assertEquals("-1", AdConfigUtils.getAdConfig(user(0), AdConfigUtils.BANNER, AdConfigUtils.MY, cfg));
        assertEquals("-1", AdConfigUtils.getAdConfig(user(0), AdConfigUtils.OPEN, AdConfigUtils.OPEN_APP_ID, null));
    }

    @Test
    public void minutesAreReadAsNumbersAndMinusOneIsOff() {
        TaskConfigBean cfg = SpManager.getConfig(sp);
        // RecommendFragment parses these as the start-up and repeat intervals.
        assertEquals(2, Integer.parseInt(AdConfigUtils.getAdConfig(user(0), AdConfigUtils.APP_INSERT, AdConfigUtils.START_UP, cfg)));
        assertEquals(5, Integer.parseInt(AdConfigUtils.getAdConfig(user(0), AdConfigUtils.APP_INSERT, AdConfigUtils.INDEX, cfg)));
        assertEquals(-1, Integer.parseInt(AdConfigUtils.getAdConfig(user(1), AdConfigUtils.APP_INSERT, AdConfigUtils.START_UP, cfg)));
        assertEquals(30, Integer.parseInt(AdConfigUtils.getAdConfig(user(1), AdConfigUtils.APP_INSERT, AdConfigUtils.INDEX, cfg)));
    }

    @Test
    public void byUserTypeTheDisabledTypeIsOffButThePageIdIsStillRead() {
        TaskConfigBean cfg = SpManager.getConfig(sp);
        // MOVIE_EXCITATION has isEnabled 0, yet the user overload still returns entry 1's "20".
        assertEquals("20", AdConfigUtils.getAdConfig(user(0), AdConfigUtils.MOVIE_EXCITATION, AdConfigUtils.PLAYER_B, cfg));
        // The int overload honours isEnabled (0 = disabled).
        assertEquals("-1", AdConfigUtils.getAdConfig(0, AdConfigUtils.MOVIE_EXCITATION, AdConfigUtils.PLAYER_B, cfg));
        // On an enabled type the int overload with 0 gives "5", the same entry that user(0) reads.
        assertEquals("5", AdConfigUtils.getAdConfig(0, AdConfigUtils.APP_INSERT, AdConfigUtils.INDEX, cfg));
        // user(1) reads entry id 2, whose userPageId is 8; a null config gives 0 below.
        assertEquals(8, AdConfigUtils.getVideoUserPageId(user(1), AdConfigUtils.MOVIE_EXCITATION, AdConfigUtils.PLAYER_B, cfg));
        assertEquals(0, AdConfigUtils.getVideoUserPageId(user(1), AdConfigUtils.MOVIE_EXCITATION, AdConfigUtils.PLAYER_B, null));
    }

    @Test
    public void adIdsAreFoundByTypeAndPage() {
        TaskIdsBack ids = SpManager.getConfigIds(sp);
        // AUTH/APPID and OPEN/OPEN_AD_ID each hold a single match.
        assertEquals("100032", AdUtils.getAdId(AdUtils.AUTH, AdUtils.APPID, ids));
        assertEquals("s-1", AdUtils.getAdId(AdUtils.OPEN, AdUtils.OPEN_AD_ID, ids));
        // The first matching page wins; nothing found or no ids at all gives "0".
        assertEquals("b-1", AdUtils.getAdId(AdUtils.BANNER, AdUtils.MY_BANNER_AD_ID, ids));
        // BANNER has no COLLECT_AD_ID page.
        assertEquals("0", AdUtils.getAdId(AdUtils.BANNER, AdUtils.COLLECT_AD_ID, ids));
        assertEquals("0", AdUtils.getAdId(AdUtils.OPEN, AdUtils.OPEN_AD_ID, null));
    }
}
