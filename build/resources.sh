#!/usr/bin/env bash
# Resource step of the build: unpacks the AARs that Maven copied to $1/aar, puts their classes into $1/classes,
# rewrites the three things in their res that aapt v1 refuses, then runs aapt once over the app's and every
# library's res: R.java of every package into $1/generated-sources/r, and $1/resources.ap_ for Robolectric.
set -euo pipefail
out=$1; framework=$2
top=$(cd "$(dirname "$0")/.." && pwd)
lib=$out/aar-unpacked
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools" "$lib"
res_args=(); packages=(com.model.camera com.model.common com.model.vip com.solvefen.version)
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir=$lib/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*'
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's{(<declare-styleable\b.*?</declare-styleable>)}{my $b=$1; $b=~s/<attr\s+format="[^"]*"\s+(name="android:)/<attr $1/g; $b=~s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; $b}gse' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
assets=(); [ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
app_res=(); [ -d "$top/src/main/res" ] && app_res=(-S "$top/src/main/res")
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M "$top/src/main/AndroidManifest.xml" \
  "${app_res[@]}" "${res_args[@]}" "${assets[@]}" -I "$framework" --extra-packages "$extra" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.welmetra.js
PROPS
