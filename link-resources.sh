#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AARs that target/aars holds, puts their classes in
# target/classes, links their resources and the app's with aapt2 into target/resources.ap_ and
# writes R.java for the app and each AAR package, then tells Robolectric where the app lies.
set -euo pipefail
t=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/flat" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/flat" "$t/generated-sources/r" "$t/classes" "$t/assets" \
    "$t/test-classes/com/android/tools"

packages=()
linked=()
for aar in "$t"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$t/classes"
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # androidx.cardview keeps the R.java committed under src/main/java (ids fixed by public.xml).
    if [ -n "$package" ] && [ "$package" != androidx.cardview ]; then
        packages+=("$package")
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$t/flat/$name.zip"
        linked+=(-R "$t/flat/$name.zip")
    fi
done

aapt2 compile --dir src/main/res -o "$t/flat/app.zip"
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    --warn-manifest-validation \
    "${linked[@]}" -R "$t/flat/app.zip" \
    --java "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -o "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.bridaro.simplelauncher
EOF
