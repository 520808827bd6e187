/*
 * Checks that ItemRequest equality and hash code follow the account id and the email. Two
 * separately built accounts with the same id and the same email give equal requests; a different
 * email or a different id gives unequal ones.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.UUID;

import org.junit.Test;

public class ItemRequestTest {
    /**
     * Builds a fresh AccountInfo on each call with every field fixed except the id, so only the id
     * varies between requests.
     */
    private static AccountInfo account(UUID id) {
        return new AccountInfo(id, null, "user", new Entitlement(true, false, true), new AccountInfo.State(true), 2);
    }

    @Test
    public void requestsForTheSameAccountAndEmailAreEqual() {
        UUID id = UUID.randomUUID();
        ItemRequest a = new ItemRequest(account(id), "a@example.com");
        ItemRequest b = new ItemRequest(account(id), "a@example.com");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new ItemRequest(account(id), "b@example.com"));
        assertNotEquals(a, new ItemRequest(account(UUID.randomUUID()), "a@example.com"));
    }
}
