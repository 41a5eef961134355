/*
 * Robolectric tests of the bidding-win recorder and its DAO. A win and its competing bids are
 * written on a background thread, then read back by date and type, counted, averaged and deleted.
 * setUp releases the shared singleton and re-initializes it on the test application, and tearDown
 * releases it again. awaitCount polls because the write is asynchronous.
 */
package com.bravevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravevan.db.BiddingWinDao;
import com.bravevan.db.BiddingWinRecord;
import com.bravevan.model.SdkSupplier;
import com.bravevan.utils.BiddingWinRecorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The bidding-win record: a win is written with the top three bids, and read back by date and type.
 */
@RunWith(RobolectricTestRunner.class)
public class BiddingWinRecordTest {

    private BiddingWinRecorder recorder;
    private BiddingWinDao dao;

    @Before
    public void setUp() {
        recorder = BiddingWinRecorder.getInstance();
        // the ads of earlier tests in this JVM left the recorder open on their own table
        recorder.release();
        recorder.init(RuntimeEnvironment.getApplication());
        dao = recorder.getBiddingWinDao();
    }

    @After
    public void tearDown() {
        recorder.release();
    }

    /**
     * Builds a supplier on spot-1 whose id is derived from its name, e.g. "gdt" gives "gdt-id".
     */
    private static SdkSupplier supplier(String name, double price, double bidResultPrice) {
        SdkSupplier s = new SdkSupplier();
        s.adspotid = "spot-1";
        s.id = name + "-id";
        s.name = name;
        s.price = price;
        s.bidResultPrice = bidResultPrice;
        return s;
    }

    /**
     * Polls up to 100 times at 20 ms, about two seconds, then asserts the exact count, so the test
     * fails on too few rows and on too many.
     */
    private void awaitCount(int count) throws InterruptedException {
        // recordWin writes on a pool thread.
        for (int i = 0; i < 100 && dao.getRecordCount() < count; i++) {
            Thread.sleep(20);
        }
        assertEquals(count, dao.getRecordCount());
    }

    @Test
    public void aWinIsRecordedWithTheTopThreeBids() throws Exception {
        SdkSupplier a = supplier("csj", 8, 0);
        SdkSupplier b = supplier("gdt", 10, 15); // bid result beats the floor price
        SdkSupplier c = supplier("ks", 12, 0);
        SdkSupplier d = supplier("bd", 3, 0);
        recorder.recordWin(b, Arrays.asList(a, b, c, d), BiddingWinRecorder.AD_TYPE_BANNER);
        awaitCount(1);

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        List<BiddingWinRecord> rows = dao.queryByDateAndType(today, today, BiddingWinRecorder.AD_TYPE_BANNER);
        assertEquals(1, rows.size());
        BiddingWinRecord r = rows.get(0);
        // The assertions fix the ranking by effective bid, where a nonzero bidResultPrice replaces
        // price: gdt 15, ks 12, csj 8, bd 3. Only the top three are kept, and the win price is
        // gdt's 15.
        assertEquals("gdt", r.getSupplierName());
        assertEquals("spot-1", r.getAdspotId());
        assertEquals(15, r.getWinPrice(), 0);
        assertEquals("gdt", r.getFirstSupplierName());
        assertEquals("ks", r.getSecondSupplierName());
        assertEquals(12, r.getSecondPrice(), 0);
        assertEquals("csj", r.getThirdSupplierName());
        assertEquals(8, r.getThirdSupplierPrice(), 0);
        assertEquals(today, r.getCreateDate());

        // A banner win must not appear under the splash type, "ALL" matches every type, and the
        // per-supplier map counts one win for gdt.
        assertTrue(dao.queryByAdType(BiddingWinRecorder.AD_TYPE_SPLASH).isEmpty());
        assertEquals(1, dao.queryByDateAndType(today, today, "ALL").size());
        assertEquals(Integer.valueOf(1), dao.getSupplierWinCount().get("gdt"));
    }

    @Test
    public void aLoneWinnerHasNoSecondPriceAndRowsCanBeDeletedByDate() throws Exception {
        // With a null bid list and a null type, the winner alone is first, the second price is 0
        // and the type is unknown; the average over one record is its price of 6.
        recorder.recordWin(supplier("csj", 6, 0), null, null);
        awaitCount(1);
        BiddingWinRecord r = dao.queryAll().get(0);
        assertEquals(BiddingWinRecorder.AD_TYPE_UNKNOWN, r.getAdType());
        assertEquals("csj", r.getFirstSupplierName());
        assertEquals(0, r.getSecondPrice(), 0);
        assertEquals(6, dao.getAverageWinPrice(), 0);

        // deleteByDate returns the number of rows it removed, here the single row for that date.
        assertEquals(1, dao.deleteByDate(r.getCreateDate()));
        assertEquals(0, dao.getRecordCount());
    }

    @Test
    public void adTypeComesFromTheAdapterName() {
        // Each adapter name maps to the type asserted here, and a null name gives the unknown
        // type.
        assertEquals(BiddingWinRecorder.AD_TYPE_REWARD_VIDEO, BiddingWinRecorder.getAdTypeFromAdapter("MercuryRewardAdapter"));
        assertEquals(BiddingWinRecorder.AD_TYPE_NATIVE_EXPRESS, BiddingWinRecorder.getAdTypeFromAdapter("TBMercuryNativeAdapter"));
        assertEquals(BiddingWinRecorder.AD_TYPE_SPLASH, BiddingWinRecorder.getAdTypeFromAdapter("TBMercurySplashAdapter"));
        assertEquals(BiddingWinRecorder.AD_TYPE_UNKNOWN, BiddingWinRecorder.getAdTypeFromAdapter(null));
    }
}
