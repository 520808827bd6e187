/*
 * Round-trips the backend's request and response models through kotlinx.serialization's default
 * Json. The tests pin the exact wire text, the JSON key of each field, which fields decoding
 * requires, and whether absent or null optional fields are written. A required field missing from
 * the input raises a MissingFieldException that names the absent key.
 */
package dralalio.launcher.backend.model.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.Currency;

import app.launcher.ItemKey;
import dralalio.launcher.backend.model.common.purchasing.PriceEntry;
import dralalio.launcher.backend.model.common.purchasing.PurchaseRequest;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class ModelSerializationTest {
    /**
     * The library's default configuration writes compact JSON with no spaces, and the exact string
     * comparisons below depend on that.
     */
    private final Json json = Json.Default;

    @Test
    public void checkSkuRequestRoundTripsUnderItsWireNames() {
        CheckSkuRequest request = new CheckSkuRequest("pro_lifetime");
        String text = json.encodeToString(CheckSkuRequest.Companion.serializer(), request);
        // Only sku is passed in, yet appVersion is written as "909": the one-argument constructor
        // fills it, and the encoder writes it although the caller never set it.
        assertEquals("{\"sku\":\"pro_lifetime\",\"appVersion\":\"909\"}", text);

        CheckSkuRequest decoded = (CheckSkuRequest) json.decodeFromString(CheckSkuRequest.Companion.serializer(), text);
        assertEquals(request, decoded);
        assertEquals("909", decoded.appVersion);
    }

    @Test
    public void missingRequiredFieldIsRejected() {
        try {
            // Decoding still needs appVersion in the input, even though the constructor always
            // supplies it.
            json.decodeFromString(CheckSkuRequest.Companion.serializer(), "{\"sku\":\"pro_lifetime\"}");
            fail("appVersion is required");
        } catch (MissingFieldException e) {
            assertEquals("appVersion", e.getMissingFields().get(0));
        }
    }

    @Test
    public void priceEntryKeepsDecimalAndCurrencyAndRejectsUnknownCurrency() {
        // The price arrives as a string and is parsed to an exact BigDecimal, not a floating
        // value; the currency code becomes a Currency.
        PriceEntry entry = (PriceEntry) json.decodeFromString(PriceEntry.Companion.serializer(),
                "{\"priceFormatted\":\"4,99 €\",\"priceDecimal\":\"4.99\",\"currency\":\"EUR\"}");
        assertEquals(new BigDecimal("4.99"), entry.priceDecimal);
        assertEquals(Currency.getInstance("EUR"), entry.currency);

        try {
            // XYZ is not an ISO 4217 code, so the currency's decoder raises a
            // SerializationException whose message names the standard.
            json.decodeFromString(PriceEntry.Companion.serializer(),
                    "{\"priceFormatted\":\"1\",\"priceDecimal\":\"1\",\"currency\":\"XYZ\"}");
            fail("XYZ is no ISO 4217 code");
        } catch (SerializationException e) {
            assertTrue(e.getMessage().contains("ISO 4217"));
        }
    }

    @Test
    public void purchaseRequestSendsLicenseTypeAndRequiresIt() {
        // The ItemKey is written as a bare string under the key license_type, not as a nested
        // object.
        String text = json.encodeToString(PurchaseRequest.Companion.serializer(), new PurchaseRequest(new ItemKey("lifetime")));
        assertEquals("{\"license_type\":\"lifetime\"}", text);
        PurchaseRequest decoded = (PurchaseRequest) json.decodeFromString(PurchaseRequest.Companion.serializer(), text);
        assertEquals(new ItemKey("lifetime"), decoded.licenseType);

        try {
            json.decodeFromString(PurchaseRequest.Companion.serializer(), "{}");
            fail("license_type is required");
        } catch (MissingFieldException e) {
            assertEquals("license_type", e.getMissingFields().get(0));
        }
    }

    @Test
    public void loginRequestAndResponseRoundTripWithOptionalFieldsLeftOut() {
        // seen = 7: the three required fields, no oldToken; a null oldToken is not written.
        LoginRequest request = new LoginRequest(7, "token", "pro_lifetime", "device", null);
        String text = json.encodeToString(LoginRequest.Companion.serializer(), request);
        assertEquals("{\"purchaseToken\":\"token\",\"sku\":\"pro_lifetime\",\"deviceId\":\"device\"}", text);
        assertEquals(request, json.decodeFromString(LoginRequest.Companion.serializer(), text));

        // signInToken's key is required but its value may be null; err is optional.
        LoginResponse response = (LoginResponse) json.decodeFromString(LoginResponse.Companion.serializer(), "{\"signInToken\":null}");
        // Here seen is 1, only the lowest bit, which stands for signInToken, the one key in the
        // input; err stays null.
        assertEquals(new LoginResponse(1, null, null), response);
        // The null signInToken is still written on encoding, while the null err is left out.
        assertEquals("{\"signInToken\":null}", json.encodeToString(LoginResponse.Companion.serializer(), response));
        try {
            json.decodeFromString(LoginResponse.Companion.serializer(), "{\"err\":\"denied\"}");
            fail("signInToken is required");
        } catch (MissingFieldException e) {
            assertEquals("signInToken", e.getMissingFields().get(0));
        }
    }
}
