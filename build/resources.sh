#!/usr/bin/env bash
# Runs at generate-sources: unpacks the AndroidX AARs (classes into target/classes, resources for aapt),
# makes com.zalbelia.R and the resource table with Debian's aapt, and writes Robolectric's test config.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
gen="$target/generated-sources/aapt"
mkdir -p "$gen" "$target/classes" "$target/test-config/com/android/tools"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd "$target/classes" && jar xf "$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
rm -rf "$target/classes/META-INF"

monitor="$target/test-aars"
for aar in "$monitor"/*.aar; do
    dir="$monitor/$(basename "${aar%-*.aar}")"
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar" classes.jar)
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"

cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.zalbelia
PROPS
