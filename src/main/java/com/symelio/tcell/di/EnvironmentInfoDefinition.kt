package com.symelio.tcell.di

import android.os.Build
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.feature.logging.domain.InstanceEnvironmentInfo

/**
 * Определение класса для представления, как будет создаваться зависимость [InstanceEnvironmentInfo]
 *
 */
@Suppress("FunctionName")
internal class EnvironmentInfoDefinition : (Scope, DefinitionParameters) -> InstanceEnvironmentInfo {

    /**
     * Создание зависимости [InstanceEnvironmentInfo]
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): InstanceEnvironmentInfo {
        // Build fields are read inside the lambda, so the text is assembled each time the info is
        // requested.
        return object : InstanceEnvironmentInfo { override fun get(): String {
            // Each fragment starts with a space and ends with ';' so that plain concatenation
            // separates the fields.
            val androidVersionName = " Android: ${Build.VERSION.RELEASE};"
            val androidSdkVersion = " SDK: ${Build.VERSION.SDK_INT};"
            val deviceName = " ${Build.DISPLAY} (${Build.MANUFACTURER} ${Build.BRAND} ${Build.MODEL});"
            val deviceAbis = " ABIS: [${Build.SUPPORTED_ABIS.joinToString(", ")}];"

            // These values must match PackageNameDefinition and VersionDefinition.
            val appName = "com.symelio.tcell"
            val versionNumber = "2.0.9"
            val versionCode = "210049"

            val appVersion = " App: ${appName} Ver: ${versionNumber} (${versionCode})"

            // The order is app, Android, SDK, device, ABIs. Example: " App: com.symelio.tcell Ver:
            // 2.0.9 (210049) Android: X; SDK: N; ..."
            return appVersion + androidVersionName + androidSdkVersion + deviceName + deviceAbis
        } }
    }

}
