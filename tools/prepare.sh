#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, makes R with Debian's aapt,
# fills target/build-src with src/main/java less left-out.txt plus stubs/, and writes
# Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
LEFT_OUT=${2:-left-out.txt}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-r $T/test-classes/com/android/tools

# 1. AARs: resources for aapt, classes.jar and libs/*.jar into target/classes
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt 1 rejects <id name=".."/> in values files and re-declared formats of android: attrs
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g'
      # aapt 1 wants a forward reference to an id as @+id
      find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
    touch "$dir/.done"
  fi
  marker=$T/classes/.aars/$name
  [ -f "$marker" ] && continue
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  done
  mkdir -p $T/classes/.aars && touch "$marker"
done

# the smart refresh layout and ARouter AARs were published before AndroidX: their classes get the AndroidX names
python3 tools/jetify.py $T/classes/com/scwang/smart $T/classes/com/alibaba/android/arouter

# the AARs that only the tests use (Robolectric's androidx.test): their classes into target/test-classes
for aar in $T/test-aars/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] && continue
  marker=$T/test-classes/.$(basename "$aar").done
  [ -f "$marker" ] && continue
  tmp=$(mktemp -d)
  unzip -q -o "$aar" classes.jar -d "$tmp" && unzip -q -o "$tmp/classes.jar" -d $T/test-classes -x 'META-INF/*'
  rm -rf "$tmp"; touch "$marker"
done

# 2. R: the app's package, com.caldara.main.app and each AAR with resources
res_args=(-S src/main/res)
extra=com.caldara.main.app
for aar in $T/aars/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  [ -d "$dir/res" ] || continue
  res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && extra="$extra:$pkg"
done
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
rm -rf $T/generated-r && mkdir -p $T/generated-r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I $FRAMEWORK --extra-packages "$extra" \
  -J $T/generated-r -F $T/resources.ap_

# 3. the sources that are compiled
rm -rf $T/build-src && mkdir -p $T/build-src
cp -r src/main/java/. $T/build-src/
while IFS= read -r line; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -z "$line" ] && continue
  rm -rf "$T/build-src/$line"
done < "$LEFT_OUT"
cp -r stubs/. $T/build-src/
cp -r $T/generated-r/. $T/build-src/

# 4. Robolectric's binary resources
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath $T)/resources.ap_
android_custom_package=com.pelnovo.tianqi
EOF
if [ -d src/main/assets ]; then
  echo "android_merged_assets=$PWD/src/main/assets" >> $T/test-classes/com/android/tools/test_config.properties
fi
