#!/usr/bin/env bash
# Run by the Maven build (generate-sources): unpacks the AARs, puts their classes on the class path,
# makes R with Debian's aapt from the app's res/ and each AAR's res/, packs the assets, and tells Robolectric
# where the compiled resources are.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
target="$top/target"
aar="$target/aar"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=()
packages=()
for file in "$aar"/*.aar; do
    name=$(basename "$file" .aar)
    dir="$aar/$name/"
    rm -rf "$dir" && unzip -qo "$file" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    # androidx.test's monitor comes with Robolectric: test classes only
    out="$target/classes"
    [[ "$name" == *.monitor ]] && out="$target/test-classes"
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        [ -f "$jar" ] && { unzip -qqo "$jar" -x 'META-INF/*' -d "$out" 2>/dev/null || true; }
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

# The assets a dependency's jar carries (the map's), then the app's own, as an Android build packs them
assets="$target/assets"
rm -rf "$assets" && mkdir -p "$assets"
for jar in "$target"/jar/*.jar; do
    [ -f "$jar" ] && { unzip -qo "$jar" 'assets/*' -d "$target" 2>/dev/null || true; }
done
cp -r "$top/src/main/assets/." "$assets"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$top/src/main/AndroidManifest.xml" \
    -S "$top/src/main/res" "${res_args[@]}" \
    -A "$assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" \
    --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.talrabex.houseStaff
PROPS
