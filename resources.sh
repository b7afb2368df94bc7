#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AARs that Maven copied into BUILD/aar
# (their classes into BUILD/classes or BUILD/test-classes), runs Debian's aapt over the app's and the
# AARs' resources (R classes with final ids, and the resource apk), and writes the config that
# Robolectric's binary resource mode reads.
# Usage: resources.sh BUILD_DIR
set -euo pipefail
build=$1
root=$(cd "$(dirname "$0")" && pwd)
unpacked=$build/aar/unpacked
mkdir -p "$build/classes" "$build/test-classes/com/android/tools" "$build/generated-sources/r" "$unpacked"

res_args=()
packages=()
for scope in compile test; do
    target=$build/classes
    [ "$scope" = test ] && target=$build/test-classes
    for aar in "$build/aar/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$unpacked/$(basename "$aar" .aar)
        rm -rf "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$target"
        done
        if [ "$scope" = compile ]; then
            [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
            [ -n "$pkg" ] && packages+=("$pkg")
        fi
    done
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$root/src/main/res" "${res_args[@]}" \
    --extra-packages "$extra" \
    -J "$build/generated-sources/r" \
    -F "$build/resources.ap_"

cat > "$build/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=com.dorvanex.app
EOF
