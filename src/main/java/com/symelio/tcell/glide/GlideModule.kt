/*
 * Configures the app-wide Glide instance so that every request caches both fetched source data and
 * decoded results on disk by default, and GlideUrl loads go through an OkHttp client built from
 * DefaultOkHttp3ClientBuilderProvider. Glide calls applyOptions while it is being built and
 * registerComponents after that. Manifest parsing is turned off, so modules declared in the
 * manifest are not read.
 */
package com.symelio.tcell.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import ru.mivitra.android.netwoking.okhttp3.DefaultOkHttp3ClientBuilderProvider
import java.io.InputStream

/**
 * Provide glide capabilities
 */
@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        setCacheStrategyAll(builder)
        setVerboseLogLevelIfDebug(builder)
    }

    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace drops the loaders already registered for GlideUrl to InputStream, so network
        // image fetches use this OkHttp client.
        glide.registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            getOkHttpUrlLoader()
        )
    }

    /**
     * Caches local (data) and remote images (resources)
     */
    private fun setCacheStrategyAll(builder: GlideBuilder) {
        // Individual requests can still override this default strategy.
        val defaultDiskCacheAll = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        builder.setDefaultRequestOptions(defaultDiskCacheAll)
    }

    private fun setVerboseLogLevelIfDebug(builder: GlideBuilder) {
    }

    private fun getOkHttpUrlLoader(): OkHttpUrlLoader.Factory {
        // Each call builds a new client; registerComponents calls this once per registration.
        val client = DefaultOkHttp3ClientBuilderProvider().provide().build()
        return OkHttpUrlLoader.Factory(client)
    }

}
