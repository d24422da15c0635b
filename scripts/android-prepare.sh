#!/usr/bin/env bash
# Does for the Maven build what the Android Gradle plugin would: unpacks the classes of every AAR
# into target/classes (Maven leaves AARs off the class path; the output folder is on all of them), compiles the resources of the app and of the AARs
# with aapt (R for the app, for each module package that uses its own R and for each AAR package),
# and writes the test_config.properties from which Robolectric loads the app's resources.
# Run by the build (exec-maven-plugin) from the project's root, after the AARs are copied.
set -euo pipefail
root=$PWD
target=$root/target
src=$target/selected-src
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"

res_dirs=()
aar_assets=()
packages=()
for aar in "$target"/aar-files/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -d "$dir/assets" ] && aar_assets+=(-A "$dir/assets")
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
  for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d "$target/classes"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Forms that aapt2 takes and Debian's aapt (aapt1) does not: a library restating the format of a
    # framework attribute, the short <id name=".."/>, and an @id/ in a layout before the view that declares it.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/<id name="/<item type="id" name="/g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res_dirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# Module packages of the built sources that use their own R: by import, or by R.x in their own package.
app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
mapfile -t own < <(
  { grep -rhoE '^import +[a-zA-Z0-9_.]+\.R\b;?' "$src" | sed -E 's/^import +//; s/\.R;?$//'
    grep -rlE '(^|[^.a-zA-Z0-9_])R\.[a-z]+\.' "$src" | xargs -r grep -hm1 -E '^package ' | sed -E 's/^package +//; s/;.*//; s/ *$//'
    grep -rhoE '\b([a-z][a-zA-Z0-9_]*\.)+R\.[a-z]+\.' "$src" | grep -vE '^(android|it|this)\.' | sed -E 's/\.R\.[a-z]+\.$//'
  } | sort -u)
# A package whose R is checked in keeps it (its numeric ids are pinned in res/values/public.xml).
checked_in=$(cd src/main/java && find . -name R.java | sed 's|^\./||; s|/R.java$||; s|/|.|g')
extra=()
for p in "${packages[@]}" "${own[@]}"; do
  [ -z "$p" ] || [ "$p" = "$app_package" ] || [ "$p" = android ] && continue
  grep -qxF "$p" <<<"$checked_in" && continue
  extra+=("$p")
done
extra_arg=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd:)

# The app's assets, then those of the AARs (libphonenumber's metadata, ...).
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
assets+=("${aar_assets[@]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$extra_arg" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
PROPS
