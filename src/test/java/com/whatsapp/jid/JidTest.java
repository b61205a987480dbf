/*
 * Tests how Jid.get turns raw "user@server" strings into user, group and device ids, how it
 * rejects malformed input, how equality and hashing follow the raw string, and how a DeviceJid
 * survives a round trip through an Android Parcel under Robolectric.
 */
package com.whatsapp.jid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JidTest {

    @Test
    public void parsesEachKindFromItsRawString() {
        Jid user = Jid.get("15550001@" + UserJid.SERVER);
        Jid group = Jid.get("15550001-1600000000@" + GroupJid.SERVER);
        // The "user:device" form yields a DeviceJid, here device 3 of user 15550001.
        Jid device = Jid.get("15550001:3@" + UserJid.SERVER);

        assertTrue(user instanceof UserJid);
        assertEquals("15550001", user.user);
        assertTrue(group instanceof GroupJid);
        assertEquals(1, group.getType());
        assertEquals(new UserJid("15550001"), ((DeviceJid) device).userJid);
        assertEquals(3, ((DeviceJid) device).device);
        // DeviceJid.of uses device 0, so even the default device adds ":0" to the raw string.
        assertEquals("15550001:0@" + UserJid.SERVER, DeviceJid.of(new UserJid("15550001")).getRawString());
    }

    @Test
    public void rejectsMalformedRawStrings() {
        assertThrows(IllegalArgumentException.class, () -> Jid.get("no-server"));
        assertThrows(IllegalArgumentException.class, () -> Jid.get("@" + UserJid.SERVER));
        // The three cases are a string with no '@', an empty user part, and a server that matches
        // no kind.
        assertThrows(IllegalArgumentException.class, () -> Jid.get("1@unknown.server"));
    }

    @Test
    public void equalityFollowsTheRawString() {
        assertEquals(new UserJid("1"), Jid.get("1@" + UserJid.SERVER));
        assertEquals(new UserJid("1").hashCode(), Jid.get("1@" + UserJid.SERVER).hashCode());
        assertNotEquals(new UserJid("1"), new GroupJid("1"));
        // The device suffix changes the raw string, so a device id is never equal to its plain
        // user.
        assertNotEquals(new UserJid("1"), DeviceJid.of(new UserJid("1")));
    }

    @Test
    public void deviceJidSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new DeviceJid(new UserJid("7"), 2), 0);
        // The parcel must be rewound to position 0 before the read, or the read starts past the
        // written data.
        parcel.setDataPosition(0);

        assertEquals(new DeviceJid(new UserJid("7"), 2), parcel.readParcelable(DeviceJid.class.getClassLoader()));
    }
}
