package com.renlavel.gps.tracker.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The Realm stand-in (stubs/java/io/realm) keeps the login users the way RealmHelper, LoginUtility,
 * BaseLoginActivity and LoggedUsersDialogFragment use them, and keeps them in its file.
 */
public class RealmStandInTest {

    private static Context contextWithFilesIn(File dir) {
        return new ContextWrapper(null) {
            @Override
            public File getFilesDir() {
                return dir;
            }

            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
    }

    @Test
    public void storesQueriesDeletesAndKeepsUsers() throws Exception {
        File dir = Files.createTempDirectory("realm").toFile();
        Realm.init(contextWithFilesIn(dir));
        RealmConfiguration configuration = new RealmConfiguration.Builder().name("renlavel.realm").schemaVersion(2L).build();
        Realm.setDefaultConfiguration(configuration);

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (String name : new String[] {"alice", "bob", "carol"}) {
            LoginedUserDao user = new LoginedUserDao();
            user.setUserName(name);
            user.setPassworkd(name + "-pw");
            realm.copyToRealm(user);
        }
        UserLoginDao remembered = new UserLoginDao();
        remembered.setUserName("alice");
        remembered.setPassword("old");
        realm.copyToRealm(remembered);
        realm.commitTransaction();

        Realm other = Realm.getDefaultInstance();
        RealmResults<LoginedUserDao> users = other.where(LoginedUserDao.class).findAll();
        assertEquals(3, users.size());
        assertEquals("bob-pw", other.where(LoginedUserDao.class).equalTo("userName", "bob").findFirst().getPassworkd());
        assertNull(other.where(LoginedUserDao.class).equalTo("userName", "dave").findFirst());

        other.beginTransaction();
        other.where(LoginedUserDao.class).equalTo("userName", "bob").findFirst().deleteFromRealm();
        other.where(UserLoginDao.class).equalTo("userName", "alice").findFirst().setPassword("new");
        other.commitTransaction();
        assertEquals(2, other.where(LoginedUserDao.class).findAll().size());

        try {
            other.copyToRealm(new LoginedUserDao());
            fail("a write outside a transaction must be refused");
        } catch (IllegalStateException expected) {
        }

        String saved = new String(Files.readAllBytes(new File(dir, "renlavel.realm").toPath()), "UTF-8");
        assertTrue(saved.contains("\"carol\""));
        assertTrue(saved.contains("\"new\""));
        assertTrue(!saved.contains("\"bob\""));

        other.beginTransaction();
        assertTrue(other.where(LoginedUserDao.class).findAll().deleteAllFromRealm());
        other.commitTransaction();
        assertEquals(0, Realm.getDefaultInstance().where(LoginedUserDao.class).findAll().size());
        assertEquals("new", Realm.getDefaultInstance().where(UserLoginDao.class).findFirst().getPassword());
    }
}
