/*
 * Tests networking and input rules under Robolectric without starting a screen. The response
 * converter unwraps a code/msg/data envelope or throws ApiException carrying the code.
 * BaseSubscriber passes an unreadable reply to its listener as NETWORK_ERROR. MatcherUtils checks
 * phone numbers and text for Chinese characters.
 */
package com.selbedex.ddwmerchant;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.selbedex.ddwmerchant.api.converter.CustomGsonConverterFactory;
import com.selbedex.ddwmerchant.api.rxjava.BaseSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.common.ApiConstants;
import com.selbedex.ddwmerchant.exception.ApiException;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.utils.MatcherUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The envelope rule every call rests on, how a failed call reaches its screen, and the input checks of the account screens. */
@RunWith(RobolectricTestRunner.class)
public class NetworkAndInputRulesTest {

    private static Object convert(String json) throws Exception {
        // The anonymous TypeToken subclass keeps the generic argument BaseDataEntity<String> at
        // run time; no annotations and no Retrofit instance are passed.
        Converter<ResponseBody, ?> converter = CustomGsonConverterFactory.create().responseBodyConverter(
                new TypeToken<BaseDataEntity<String>>() { }.getType(), new Annotation[0], null);
        return converter.convert(ResponseBody.create(MediaType.get("application/json"), json));
    }

    @Test
    public void envelopeWithSuccessCodeGivesItsData() throws Exception {
        BaseDataEntity<?> entity = (BaseDataEntity<?>) convert("{\"code\":200,\"msg\":\"ok\",\"data\":\"3\"}");
        // With code 200 the envelope is returned with its data field filled.
        assertEquals("3", entity.getData());
    }

    @Test
    public void envelopeWithOtherCodeBecomesApiExceptionWithThatCode() throws Exception {
        try {
            // The assertion below checks that a 113 code reaches the exception as the
            // token-failure constant.
            convert("{\"code\":113,\"msg\":\"token\",\"data\":null}");
            // Reaching this line means no exception was thrown, which fails the test.
            fail();
        } catch (ApiException e) {
            assertEquals(ApiConstants.RESULT_CODE_TOKEN_FAIL, e.getErrorCode());
        }
    }

    @Test
    public void aReplyThatCannotBeReadReachesTheScreenAsAFailure() {
        // A one-element array lets the anonymous listener record the error code.
        final int[] code = {0};
        new BaseSubscriber<String>(RuntimeEnvironment.getApplication(), new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
            }

            @Override
            public void onError(int error) {
                code[0] = error;
            }
        }).onError(new JsonSyntaxException("data is not a list"));
        assertEquals(ApiConstants.NETWORK_ERROR, code[0]);
    }

    @Test
    public void phoneAndPasswordChecks() {
        assertTrue(MatcherUtils.checkPhoneNum("13912345678"));
        // Ten digits fail, and so does eleven digits not starting with 1.
        assertFalse(MatcherUtils.checkPhoneNum("1391234567"));
        assertFalse(MatcherUtils.checkPhoneNum("23912345678"));
        assertTrue(MatcherUtils.checkNoChinese("abc123"));
        // Any Chinese character makes the check fail, even with Latin letters beside it.
        assertFalse(MatcherUtils.checkNoChinese("密码abc"));
    }
}
