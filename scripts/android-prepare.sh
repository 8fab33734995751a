#!/usr/bin/env bash
# Puts the AARs' classes on Maven's class paths and makes R with Debian's aapt.
# Called by the pom in generate-sources: android-prepare.sh <project dir> <build dir>
set -euo pipefail
base=$1
build=$2
framework=/usr/share/android-framework-res/framework-res.apk
aars=$build/aars
mkdir -p "$aars" "$build/classes" "$build/test-classes" "$build/generated-sources/r"

res_args=()
packages=()
# Lines of dependency:list look like "g:a:aar:version:scope:/path/file.aar" (maybe " -- module x").
while read -r line; do
    line=${line%% -- *}
    path=${line##*:}
    rest=${line%:*}
    scope=${rest##*:}
    [[ $path == *.aar ]] || continue
    name=$(basename "$path" .aar)
    dir=$aars/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$path" -d "$dir"
    fi
    out=$build/classes
    [ "$scope" = test ] && out=$build/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 does not know two AAPT2-only forms: <id name="x"/> and a format on an android: attr.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done < <(grep ':aar:' "$build/aars.txt" | sed 's/^ *//')

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$extra" \
    -J "$build/generated-sources/r" -F "$build/app.ap_"

# Robolectric reads its resources and manifest from here.
mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/app.ap_
android_custom_package=com.fenvimex.carowner
EOF
