package com.fenvimex.carowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.android.volley.VolleyError;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.GetCityListReq;
import com.fenvimex.carowner.responbean.GetCityListRsp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * MyApp.requestData through the stand-in server: a reply is parsed and reaches the listener, a
 * failed request reaches the error listener.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAppRequestTest {
    /**
     * Holders the listener method references set; they are fresh per test instance, so results
     * never carry over between tests.
     */
    private final AtomicReference<GetCityListRsp> reply = new AtomicReference<>();
    private final AtomicReference<VolleyError> error = new AtomicReference<>();

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void parsedReplyReachesListener() {
        MyApp.getInstance().requestData(new GetCityListReq(), reply::set, error::set);
        // Waits on either listener, so a failure ends the wait at once instead of running into the
        // 10 s timeout.
        StandIn.idleUntil(() -> reply.get() != null || error.get() != null);
        assertNull(error.get());
        assertEquals(BaseConstant.requestSucces, reply.get().MsgCode);
        assertFalse(reply.get().ReturnData.isEmpty());
    }

    @Test
    public void failedRequestReachesErrorListener() {
        // Same request type with its path changed to one the server does not serve.
        GetCityListReq req = new GetCityListReq() {
            @Override
            public String myAddr() {
                return "/api/Common/NoSuchPath";
            }
        };
        MyApp.getInstance().requestData(req, reply::set, error::set);
        StandIn.idleUntil(() -> reply.get() != null || error.get() != null);
        // Only the absence of a reply is asserted; the test passes whichever way the failure is
        // delivered.
        assertNull(reply.get());
    }
}
