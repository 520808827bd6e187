/*
 * Coroutine body that loads cached weather from the file weather2 in the cache directory and
 * returns it boxed as a result. A missing file, or one older than twelve hours, yields a failure
 * carrying NoWeatherDataException, and an expired file is deleted first. Otherwise the file is
 * read as UTF-8 text and decoded into a WeatherResponse. Its weather is then wrapped with the
 * file's modification time and the current units. A decode error also becomes a failure, while any
 * other throwable is rethrown unchecked.
 */
package app.launcher;

import dralalio.launcher.backend.model.common.WeatherResponse;
import dralalio.launcher.weather.NoWeatherDataException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import kotlinx.serialization.SerializationException;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

public final class WeatherCacheLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WeatherClient repository;

    public WeatherCacheLoader(WeatherClient weatherRepository, Continuation completion) {
        super(2, completion);
        this.repository = weatherRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new WeatherCacheLoader(this.repository, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance bound to the given completion and runs it at once, with Unit as
        // the starting result.
        return ((WeatherCacheLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object result;
            ResultHelper.throwOnFailure(obj);
            File file = new File(this.repository.context.getCacheDir(), "weather2");
            if (file.exists()) {
                long lastModified = file.lastModified();
                // 43200000 ms is twelve hours. A file last modified twelve hours and one second
                // ago is deleted and reported as expired, while one exactly twelve hours old is
                // still read.
                if (System.currentTimeMillis() > 43200000 + lastModified) {
                    file.delete();
                    result = new Failure(new NoWeatherDataException("Cache expired", null, 2));
                } else {
                    Reader inputStreamReader = new InputStreamReader(new FileInputStream(file), Charsets.UTF_8);
                    // An InputStreamReader is not a BufferedReader, so this always wraps it in an
                    // 8192-character buffer.
                    BufferedReader bufferedReader = inputStreamReader instanceof BufferedReader ? (BufferedReader) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
                    String text;
                    try {
                        text = CoroutineUtils.readText(bufferedReader);
                    } catch (Throwable e) {
                        CoroutineUtils.closeFinally(bufferedReader, e);
                        throw e;
                    }
                    CoroutineUtils.closeFinally(bufferedReader, null);
                    try {
                        // lastModified is the value read before the expiry check, so the data
                        // carries the time the cache was written, not the time it was loaded.
                        result = new WeatherData(((WeatherResponse) this.repository.dispatchers.decodeFromString(WeatherResponse.Companion.serializer(), text)).weather, lastModified, this.repository.settings.getUnits());
                    } catch (SerializationException e) {
                        result = new Failure(new NoWeatherDataException(null, e, 5));
                    }
                }
            } else {
                result = new Failure(new NoWeatherDataException("Cache file not found", null, 2));
            }
            return ResultBox.box(result);
        } catch (Throwable undeclared) {
            // Lets checked exceptions from file access, such as a file removed after the exists
            // check, escape without being declared.
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
