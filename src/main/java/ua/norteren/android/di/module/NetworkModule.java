package ua.norteren.android.di.module;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Provides;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ua.norteren.android.R;

/**
 * Supplies the Retrofit every presenter calls the backend with: base URL R.string.base_url, Gson
 * bodies and RxJava 2 return types. One module instance builds one Retrofit and hands it out on
 * every call, so the presenters of an activity share one client.
 */
@dagger.Module
public class NetworkModule {

    private final Context mContext;

    private Retrofit mRetrofit;

    public NetworkModule(Context context) {
        mContext = context;
    }

    @Provides
    public Retrofit provideRetrofit() {
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(mContext.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
