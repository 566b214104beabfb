/*
 * Activates YandexMetrica analytics with the application context once, when the app process
 * starts.
 */
package obmerel.simgame_5;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        YandexMetrica.activate(getApplicationContext(), "YOUR_YANDEX_METRICA_API_KEY");
    }
}
